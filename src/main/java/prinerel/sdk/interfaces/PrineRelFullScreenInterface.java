/*
 * Adds interstitial and video handling to the zone base: load(video) picks one of the two load
 * methods, and extra helpers report dismiss, complete and failToShow events to the zone's
 * listener.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.model.BannerResponseItem;

public abstract class PrineRelFullScreenInterface extends PrineRelAdInterface {

    protected boolean isSingleton = true;
    protected boolean isSingletonForIntAndRewardedBoth = true;
    protected Object mAd1;

    protected abstract void loadInterstitial();

    public abstract void showInterstitial();

    public abstract void destroyInterstitial();

    public abstract void loadVideo();

    public abstract void showVideo();

    public abstract void destroyVideo();

    public void load(boolean video) {
        if (video)
            loadVideo();
        else
            loadInterstitial();
    }

    protected void onAmrDismiss() {
        mListener.onEvent(mBannerResponseItem, "dismiss");
    }

    protected void onAmrComplete() {
        mListener.onEvent(mBannerResponseItem, "complete");
    }

    /**
     * Like a load failure, this reports against the zone passed in, not the stored one.
     */
    protected void onAmrFailToShow(BannerResponseItem zone, String error) {
        mListener.onEvent(zone, "failToShow: " + error);
    }
}
