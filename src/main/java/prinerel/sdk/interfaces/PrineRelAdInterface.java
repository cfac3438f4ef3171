/*
 * Base for every zone adapter: setZone stores the zone and its listener, and the protected helpers
 * turn adapter callbacks into text events for that listener. setZone must run before any event,
 * because each helper calls mListener with no null check.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.BannerResponseItem;

public abstract class PrineRelAdInterface {

    protected BannerResponseItem mBannerResponseItem;
    protected PrineRelAdListener mListener;

    public void setZone(BannerResponseItem zone, PrineRelAdListener listener) {
        mBannerResponseItem = zone;
        mListener = listener;
    }

    public abstract String getAdInfo();

    protected void onAmrReady() {
        mListener.onEvent(mBannerResponseItem, "ready");
    }

    /**
     * Reports against the zone passed in, unlike the other helpers, which use the stored zone.
     */
    protected void onAmrFail(BannerResponseItem zone, String error) {
        mListener.onEvent(zone, "fail: " + error);
    }

    protected void onAdNetworkImpression() {
        mListener.onEvent(mBannerResponseItem, "impression");
    }

    protected void onAmrClick() {
        mListener.onEvent(mBannerResponseItem, "click");
    }
}
