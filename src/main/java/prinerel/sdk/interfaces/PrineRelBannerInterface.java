/*
 * Adds banner and native loading to the zone base. load records which kind was asked for and wraps
 * the activity in a WeakReference for the subclass; getView and destroy then branch on that
 * record. load must come first, because until then isNative is false and getView returns the
 * banner view.
 */
package prinerel.sdk.interfaces;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import prinerel.sdk.PrineRelViewBinder;

import java.lang.ref.WeakReference;

public abstract class PrineRelBannerInterface extends PrineRelAdInterface {

    protected Object mAd;
    private boolean isNative;

    public abstract boolean loadBanner(WeakReference<Activity> refAct);

    protected abstract boolean loadNative(WeakReference<Activity> refAct);

    protected abstract void destroyBanner();

    protected abstract View getBannerAdView(WeakReference<Activity> refAct);

    protected abstract View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder,
                                            WeakReference<Activity> refAct, ViewGroup parent);

    public abstract boolean isActivityRequiredForLoad(Activity activity);

    public boolean load(Activity activity, boolean nativeZone) {
        isNative = nativeZone;
        return nativeZone ? loadNative(new WeakReference<>(activity)) : loadBanner(new WeakReference<>(activity));
    }

    /** The filled native layout, or the banner's view. */
    public View getView(Activity activity, PrineRelViewBinder binder, ViewGroup parent) {
        // The native path needs the binder; the banner path ignores both binder and parent, which
        // is why MainActivity passes null for the banner.
        if (isNative)
            return getNativeAdView(LayoutInflater.from(activity), binder, new WeakReference<>(activity), parent);
        return getBannerAdView(new WeakReference<>(activity));
    }

    public void destroy() {
        // For a native zone, destroy does nothing.
        if (!isNative)
            destroyBanner();
    }
}
