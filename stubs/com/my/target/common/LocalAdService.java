// Stand-in for the myTarget SDK: the ad is made on this machine.
package com.my.target.common;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.Consumer;

/** Answers on the main thread: a slot's ad, or the bid's (null where it isn't a JSON object). */
public final class LocalAdService {

    public static void request(int slotId, String bid, Consumer<JSONObject> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(bid == null ? new JSONObject(Map.of(
                "title", "Ad of slot " + slotId,
                "description", "Shown in slot " + slotId,
                "ctaText", "Open",
                "advertisingLabel", "Advertiser of slot " + slotId,
                "source", "myTarget slot " + slotId)) : read(bid)));
    }

    private static JSONObject read(String bid) {
        try {
            return new JSONObject(bid);
        } catch (JSONException e) {
            return null;
        }
    }
}
