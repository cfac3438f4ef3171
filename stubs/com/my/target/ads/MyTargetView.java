// Stand-in for the myTarget SDK.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.target.common.LocalAdService;
import com.my.target.common.models.IAdLoadingError;

import org.json.JSONObject;

/** A banner showing the ad's title; reports its show when put on screen, and clicks. */
public class MyTargetView extends FrameLayout {

    public interface MyTargetViewListener {
        void onLoad(MyTargetView myTargetView);

        void onNoAd(IAdLoadingError reason, MyTargetView myTargetView);

        void onShow(MyTargetView myTargetView);

        void onClick(MyTargetView myTargetView);
    }

    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(this);
        });
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        LocalAdService.request(slotId, null, this::answer);
    }

    public void loadFromBid(String bid) {
        LocalAdService.request(slotId, bid, this::answer);
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    private void answer(JSONObject ad) {
        if (listener == null)
            return;
        if (ad == null) {
            listener.onNoAd(IAdLoadingError.BID_NOT_READ, this);
            return;
        }
        // Shows only the title as text, unlike the SDK, which renders the ad's creative.
        TextView title = new TextView(getContext());
        title.setText(ad.optString("title"));
        addView(title);
        listener.onLoad(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null)
            listener.onShow(this);
    }
}
