// Stand-in for the myTarget SDK.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.LocalAdService;
import com.my.target.common.models.IAdLoadingError;

import org.json.JSONObject;

/** A fullscreen ad; show() plays it through: display, video completed, dismiss. */
public class InterstitialAd {

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd interstitialAd);

        void onNoAd(IAdLoadingError iAdLoadingError, InterstitialAd interstitialAd);

        void onClick(InterstitialAd interstitialAd);

        void onDisplay(InterstitialAd interstitialAd);

        void onDismiss(InterstitialAd interstitialAd);

        void onVideoCompleted(InterstitialAd interstitialAd);
    }

    private final int slotId;
    private InterstitialAdListener listener;
    private JSONObject ad;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        LocalAdService.request(slotId, null, this::answer);
    }

    public void loadFromBid(String bid) {
        LocalAdService.request(slotId, bid, this::answer);
    }

    public void show() {
        // Plays the whole show at once on the next main-loop turn, unlike the SDK, which opens a
        // fullscreen ad and reports dismiss only when the user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onDisplay(this);
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
        });
    }

    public void destroy() {
        ad = null;
    }

    public String getAdSource() {
        return ad.optString("source");
    }

    private void answer(JSONObject ad) {
        this.ad = ad;
        if (ad == null)
            listener.onNoAd(IAdLoadingError.BID_NOT_READ, this);
        else
            listener.onLoad(this);
    }
}
