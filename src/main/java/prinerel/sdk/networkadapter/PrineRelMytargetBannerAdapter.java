/*
 * Loads myTarget ads for banner placements, either as a sized MyTargetView banner or as a NativeAd
 * drawn into a publisher layout. Each load first reapplies privacy consent through the init
 * adapter registered as "MYTARGET". It then requests an ad normally, or from the token in adm when
 * one has been set. The SDK listener stores the loaded object in mAd and relays ready, failure,
 * click and impression events to the base class. getBannerAdView, getNativeAdView and getAdInfo
 * read mAd afterwards, so the view getters need the success callback to have run first; the
 * bidding methods only hold the token and price handed in.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.target.ads.MyTargetView;
import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;

import java.lang.ref.WeakReference;

public class PrineRelMytargetBannerAdapter extends PrineRelBannerInterface implements PrineRelBiddingInterface {

    /**
     * Bid token set through setBiddingLoadToken; when null or empty, both load paths fall back to
     * a plain slot request.
     */
    public String adm;
    /**
     * Holds whatever setBiddingPrice last received; nothing in this class computes a price.
     */
    public double bidPrice;
    boolean isConsentSent;

    @Override
    public boolean loadBanner(WeakReference<Activity> refAct) {
        // The cast requires the adapter registered under "MYTARGET" to be a
        // PrineRelMytargetInitAdapter; setConsent runs before every request, so consent changed
        // since initialization is applied to this load.
        final PrineRelMytargetInitAdapter adapter = (PrineRelMytargetInitAdapter) PrineRelAdNetworkManager.getInstance().getInitAdapter("MYTARGET");
        adapter.setConsent();

        MyTargetView mytargetView = new MyTargetView(PrineRel.getInstance().getContext());
        // AdSpaceId must be a decimal integer string, otherwise parseInt throws before any
        // listener is attached.
        mytargetView.setSlotId(Integer.parseInt(mBannerResponseItem.AdSpaceId));

        final RelativeLayout layout = new RelativeLayout(PrineRel.getInstance().getContext());
        // ZoneSize 250 gives a 300 by 250 container; any other value, for example 50, gives 320 by
        // 50, both passed through PrineRelUtil.getDip.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                PrineRelUtil.getDip(mBannerResponseItem.ZoneSize == 250 ? 300 : 320),
                PrineRelUtil.getDip(mBannerResponseItem.ZoneSize == 250 ? 250 : 50));
        layout.setLayoutParams(layoutParams);

        mytargetView.setListener(new MyTargetView.MyTargetViewListener() {
            @Override
            public void onLoad(MyTargetView myTargetView) {
                // this callback occurs on a successful banner loading
                // and banner is ready to be displayed
                mAd = myTargetView;
                // mAd is assigned and the view placed inside the sized layout before onAmrReady, so
                // getBannerAdView can return that layout when readiness is reported.
                layout.addView(myTargetView);
                onAmrReady();
            }

            // The SDK's error object is appended to the message, so the failure text depends on
            // its string form.
            @Override
            public void onNoAd(IAdLoadingError reason, MyTargetView myTargetView) {
                // this callback occurs on a loading failure
                onAmrFail(mBannerResponseItem, "onNoAd: " + reason);
            }

            @Override
            public void onShow(MyTargetView myTargetView) {
                // called when banner is shown on the screen
                onAdNetworkImpression();

            }

            @Override
            public void onClick(MyTargetView myTargetView) {
                // called when a user clicks the banner
                onAmrClick();
            }

        });

        // Null and "" both mean no bid token, so the slot is loaded directly; any other value is
        // handed to loadFromBid.
        if (adm == null || adm.equals(""))
            mytargetView.load();
        else
            mytargetView.loadFromBid(adm);

        // Returns true as soon as the request starts; the real outcome arrives later through
        // onLoad or onNoAd.
        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> refAct) {

        // Same consent refresh as loadBanner, done before the NativeAd is created.
        final PrineRelMytargetInitAdapter adapter = (PrineRelMytargetInitAdapter) PrineRelAdNetworkManager.getInstance().getInitAdapter("MYTARGET");
        adapter.setConsent();

        // Uses the same integer slot from AdSpaceId and the application context, not the passed
        // activity.
        NativeAd nAd = new NativeAd(Integer.parseInt(mBannerResponseItem.AdSpaceId), PrineRel.getInstance().getContext());
        nAd.setListener(new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(NativePromoBanner nativePromoBanner, NativeAd nativeAd) {
                // occurs when ad successfully loaded
                // nativePromoBanner - is a banner structure, i.e. banner data built into an object

                mAd = nativeAd;
                // Only the NativeAd is kept; getNativeAdView and getAdInfo read its banner data
                // again through getBanner rather than using the promo banner argument.
                onAmrReady();
            }

            @Override
            public void onNoAd(IAdLoadingError iAdLoadingError, NativeAd nativeAd) {
                // occurs when ad loading error occurs
                onAmrFail(mBannerResponseItem, "onNoAd: " + iAdLoadingError);
            }

            @Override
            public void onClick(NativeAd nativeAd) {
                // this callback occurs on ad click
                onAmrClick();
            }

            @Override
            public void onShow(NativeAd nativeAd) {
                // this callback occurs if ad was shown
                onAdNetworkImpression();
            }

            // Video progress events are received but not forwarded to the base class.
            @Override
            public void onVideoComplete(NativeAd nativeAd) {
                // occurs when video playing completes
            }

            @Override
            public void onVideoPause(NativeAd nativeAd) {
                // occurs when video playing pauses
            }

            @Override
            public void onVideoPlay(NativeAd nativeAd) {
                // occurs when video starts playing
            }
        });

        if (adm == null || adm.equals(""))
            nAd.load();
        else
            nAd.loadFromBid(adm);

        return true;
    }

    @Override
    protected void destroyBanner() {
        // The null check covers the case where no load callback ever set mAd.
        if (mAd != null)
            ((MyTargetView) mAd).destroy();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> refAct) {
        // Returns the RelativeLayout that onLoad added the MyTargetView to, so the caller receives
        // the container with the 300x250 or 320x50 size applied; mAd must already be set.
        return (View) ((View) mAd).getParent();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder,
                                   WeakReference<Activity> refAct, ViewGroup parent) {

        // getBanner supplies the loaded ad data; if it is null, the freshly inflated layout is
        // returned without any content.
        NativePromoBanner nativePromoBanner = ((NativeAd) mAd).getBanner();

        // attachToRoot is false, so the caller decides when to add the view to parent.
        View view = inflater.inflate(binder.layoutId, parent, false);

        if (nativePromoBanner == null)
            return view;

        // The icon is fetched by URL through the shared image loader into the binder's icon view,
        // honouring binder.rounded.
        if (nativePromoBanner.getIcon() != null)
            PrinerelImageLoader.getInstance().loadAdIcon(nativePromoBanner.getIcon().getUrl(), binder.rounded, view.findViewById(binder.iconImageId));

        // for the large zone the main image is replaced by the network's media view
        MediaAdView mediaAdView = NativeViewsFactory.getMediaAdView(inflater.getContext());
        // The media view is inserted at the main image's index with the image's LayoutParams, so
        // it takes the same place and size before the image is removed.
        if (mBannerResponseItem.ZoneSize == 250 && mediaAdView != null) {
            ((ViewGroup) view.findViewById(binder.mainImageId).getParent()).addView(mediaAdView, ((ViewGroup) view.findViewById(binder.mainImageId).getParent()).indexOfChild(view.findViewById(binder.mainImageId)), view.findViewById(binder.mainImageId).getLayoutParams());
            ((ViewGroup) view.findViewById(binder.mainImageId).getParent()).removeView(view.findViewById(binder.mainImageId));
            // Moving mainImageId onto the media view keeps later lookups by that id pointing at
            // the element now in the layout.
            mediaAdView.setId(binder.mainImageId);
        }

        TextView tvBodyView = view.findViewById(binder.textId);

        String title = nativePromoBanner.getTitle();
        String disclaimer = nativePromoBanner.getDisclaimer();
        String desc = nativePromoBanner.getDescription();
        String cta = nativePromoBanner.getCtaText();

        // A non-empty disclaimer wins over the description for the body text; with disclaimer ""
        // and description "Fast app", the body shows "Fast app".
        if (disclaimer != null && disclaimer.length() > 0 && tvBodyView != null) {
            tvBodyView.setText(disclaimer);
        } else if (desc != null && tvBodyView != null) {
            tvBodyView.setText(desc);
        }

        TextView tvTitleView = view.findViewById(binder.titleId);
        if (title != null) {
            tvTitleView.setText(title);
        }
        TextView tvCTAView = view.findViewById(binder.callToActionId);
        if (cta != null) {
            tvCTAView.setText(cta);
        }

        ((NativeAd) mAd).registerView(mediaAdView);
        ((NativeAd) mAd).registerView(view);

        // Both the media view and the whole layout have been registered with the NativeAd before
        // the view is handed back.
        return view;
    }


    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        // Loads use the application context from PrineRel, so no activity is needed to start one.
        return false;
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
    public void bid(PrineRelBiddingListener prineRelBiddingListener) {

    }

    @Override
    public void sendLossNotice(double comparedPrice, int reason) {

    }

    @Override
    public void sendWinNotice(double comparedPrice) {

    }

    @Override
    public void setBiddingPrice(double price) {
        bidPrice = price;
    }

    @Override
    public double getBiddingPrice() {
        return bidPrice;
    }

    /**
     * No server-to-server bid data is kept, and the setter below discards what it receives.
     */
    @Override
    public S2SBidItem getS2SNetworkData() {
        return null;
    }

    @Override
    public void setS2SNetworksData(S2SBidItem s2SBidItem) {
    }

    @Override
    public String getAdInfo() {
        // Only a loaded NativeAd with banner data produces JSON; no ad, a banner ad, or a native
        // ad whose getBanner is null gives an empty string.
        if (mAd == null) {
            return "";
        } else if (mAd instanceof NativeAd) {
            NativePromoBanner nativePromoBanner = ((NativeAd) mAd).getBanner();

            if (nativePromoBanner == null) return "";

            // AdId and CTAUrl are always written as empty strings; title, description and CTA text
            // are passed through escapeJSONString, and icon and image URLs fall back to "" when
            // absent.
            return String.format("{\"Network\":\"%s\",\"Placement\":\"%s\",\"Advertiser\":\"%s\",\"AdId\":\"%s\",\"Title\":\"%s\",\"Body\":\"%s\",\"Icon\":\"%s\",\"Image\":\"%s\",\"CTAText\":\"%s\",\"CTAUrl\":\"%s\"}",
                    mBannerResponseItem.Network,
                    mBannerResponseItem.PlacementId,
                    nativePromoBanner.getAdvertisingLabel(),
                    "",
                    PrineRelUtil.escapeJSONString(nativePromoBanner.getTitle()),
                    PrineRelUtil.escapeJSONString(nativePromoBanner.getDescription()),
                    nativePromoBanner.getIcon() != null ? nativePromoBanner.getIcon().getUrl() : "",
                    nativePromoBanner.getImage() != null ? nativePromoBanner.getImage().getUrl() : "",
                    PrineRelUtil.escapeJSONString(nativePromoBanner.getCtaText()),
                    "");

        }
        return "";
    }
}
