/*
 * Loads and shows a myTarget InterstitialAd, and serves video requests too, since the video
 * methods forward to the interstitial ones. loadInterstitial reapplies consent through the
 * "MYTARGET" init adapter and builds the ad for the AdSpaceId slot. It then loads normally, or
 * from the token in adm when one is set. The listener stores the ad in mAd1 and relays ready,
 * failure, click, impression, dismiss and video-complete events to the base class.
 * showInterstitial and destroyInterstitial act on mAd1, so they do nothing useful until a load has
 * succeeded.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.models.IAdLoadingError;

public class PrineRelMytargetFullScreenAdapter extends PrineRelFullScreenInterface implements PrineRelBiddingInterface {

    public double bidPrice;
    public String adm;

    public PrineRelMytargetFullScreenAdapter() {
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {

        final PrineRelMytargetInitAdapter adapter = (PrineRelMytargetInitAdapter) PrineRelAdNetworkManager.getInstance().getInitAdapter("MYTARGET");
        adapter.setConsent();


        // AdSpaceId must parse as an integer; the ad is built with the application context rather
        // than an activity.
        InterstitialAd interstitialAd = new InterstitialAd(Integer.parseInt(mBannerResponseItem.AdSpaceId), PrineRel.getInstance().getContext());


        interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onLoad(InterstitialAd interstitialAd) {

                // mAd1 is assigned only here, so until a load succeeds showInterstitial reports a
                // show failure instead of showing.
                mAd1 = interstitialAd;
                onAmrReady();

            }

            @Override
            public void onNoAd(IAdLoadingError iAdLoadingError, InterstitialAd interstitialAd) {

                onAmrFail(mBannerResponseItem, "onNoAd: " + iAdLoadingError);
            }

            @Override
            public void onClick(InterstitialAd interstitialAd) {
                onAmrClick();
            }

            @Override
            public void onDisplay(InterstitialAd interstitialAd) {

                onAdNetworkImpression();

            }

            @Override
            public void onDismiss(InterstitialAd interstitialAd) {

                onAmrDismiss();

            }

            @Override
            public void onVideoCompleted(InterstitialAd interstitialAd) {

                // The same completion event reaches the base class whether the load came through
                // loadInterstitial or loadVideo.
                onAmrComplete();

            }
        });

        // Null or "" adm means a direct slot load; any other token goes to loadFromBid.
        if (adm == null || adm.equals(""))
            interstitialAd.load();
        else {
            interstitialAd.loadFromBid(adm);
        }

    }


    @Override
    public void showInterstitial() {

        if (mAd1 != null) {
            ((InterstitialAd) mAd1).show();
        } else {
            // With no loaded ad, the failure is reported through onAmrFailToShow rather than left
            // to throw.
            onAmrFailToShow(mBannerResponseItem, "showInterstitial: mAd1 null");
        }

    }

    @Override
    public void destroyInterstitial() {

        if (mAd1 != null)
            ((InterstitialAd) mAd1).destroy();

    }


    @Override
    public void loadVideo() {
        // Video requests reuse the interstitial path unchanged, so one listener setup covers both
        // formats.
        loadInterstitial();
    }

    @Override
    public void showVideo() {
        showInterstitial();
    }

    @Override
    public void destroyVideo() {
        destroyInterstitial();
    }


    @Override
    public void bid(PrineRelBiddingListener prineRelBiddingListener) {
    }

    @Override
    public void setBiddingPrice(double price) {
        bidPrice = price;
    }

    @Override
    public double getBiddingPrice() {
        return bidPrice;
    }

    @Override
    public String getBiddingLoadToken() {
        return adm;
    }

    @Override
    public void setBiddingLoadToken(String token) {
        adm = token;
    }

    @Override
    public S2SBidItem getS2SNetworkData() {
        return null;
    }

    @Override
    public void setS2SNetworksData(S2SBidItem s2SBidItem) {
    }

    @Override
    public void sendLossNotice(double comparedPrice, int reason) {
    }

    @Override
    public void sendWinNotice(double comparedPrice) {
    }

    @Override
    public String getAdInfo() {
        // Returns the ad source of a loaded interstitial; a missing ad, another type or any
        // exception from getAdSource yields an empty string.
        try {
            if (mAd1 != null) {
                if (mAd1 instanceof InterstitialAd) {
                    return ((InterstitialAd) mAd1).getAdSource();
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
