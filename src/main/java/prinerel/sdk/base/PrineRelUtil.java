package prinerel.sdk.base;

import android.util.TypedValue;

import org.json.JSONObject;

public class PrineRelUtil {

    /** The network's own GDPR consent, else the user's. */
    public static boolean isPrivacyEnabledForGDPR(String network) {
        boolean[] own = PrineRel.getInstance().getConfiguration().networkConsent.get(network);
        return own != null ? own[0] : PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR();
    }

    /** The network's own CCPA consent, else the user's. */
    public static boolean isPrivacyEnabledForCCPA(String network) {
        boolean[] own = PrineRel.getInstance().getConfiguration().networkConsent.get(network);
        return own != null ? own[1] : PrineRel.getInstance().getConfiguration().showPersonalizedAdForCCPA();
    }

    public static int getDip(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                PrineRel.getInstance().getContext().getResources().getDisplayMetrics()));
    }

    /** The text as it stands between the quotes of a JSON string; null gives "". */
    public static String escapeJSONString(String text) {
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }
}
