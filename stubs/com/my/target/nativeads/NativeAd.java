// Stand-in for the myTarget SDK.
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.common.LocalAdService;
import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.banners.NativePromoBanner;

import org.json.JSONObject;

/** A native ad; the view registered last reports its show when put on screen, and clicks. */
public class NativeAd {

    public interface NativeAdListener {
        void onLoad(NativePromoBanner nativePromoBanner, NativeAd nativeAd);

        void onNoAd(IAdLoadingError iAdLoadingError, NativeAd nativeAd);

        void onClick(NativeAd nativeAd);

        void onShow(NativeAd nativeAd);

        void onVideoComplete(NativeAd nativeAd);

        void onVideoPause(NativeAd nativeAd);

        void onVideoPlay(NativeAd nativeAd);
    }

    private final int slotId;
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private View registeredView;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // The ad comes from LocalAdService on this device, while the SDK requests it from
        // myTarget's servers.
        LocalAdService.request(slotId, null, this::answer);
    }

    public void loadFromBid(String bid) {
        LocalAdService.request(slotId, bid, this::answer);
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view) {
        registeredView = view;
        view.setOnClickListener(v -> {
            if (v == registeredView)
                listener.onClick(this);
        });
        // runs once the view is on screen
        view.post(() -> {
            if (view == registeredView)
                listener.onShow(this);
        });
    }

    private void answer(JSONObject ad) {
        if (ad == null) {
            listener.onNoAd(IAdLoadingError.BID_NOT_READ, this);
            return;
        }
        banner = new NativePromoBanner(ad);
        listener.onLoad(banner, this);
    }
}
