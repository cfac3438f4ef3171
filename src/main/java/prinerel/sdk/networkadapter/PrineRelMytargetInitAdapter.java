/*
 * Initializes the myTarget network for the SDK and keeps its privacy consent flags current.
 * initialize marks the adapter initialized, stores the app id from initValues[0], and applies GDPR
 * consent when required, or otherwise CCPA consent. It then flags success and notifies init
 * listeners after a delay on the main thread. The banner and full-screen adapters call setConsent
 * before every load, which reapplies both flags from per-network settings. getBuyerId supplies the
 * bidder token from MyTargetManager.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelS2SInitInterface;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;

public class PrineRelMytargetInitAdapter extends PrineRelS2SInitInterface {

    public String appId;

    public PrineRelMytargetInitAdapter() {
        super(true, 1, 16, true, "fullscreen_banner", "fullscreen_video", "fullscreen_native", "banner_banner", "banner_native");
    }

    @Override
    public void initialize(Activity activity, String[] initValues) {

        setAsInitialized();

        // initValues must hold at least one entry; the first becomes the app id returned by
        // getAppId.
        appId = initValues[0];

        try {
            // GDPR takes precedence: when it is required, the CCPA flag is not touched here.
            if (PrineRel.getInstance().getConfiguration().isGDPRRequired()) {
                final boolean userGDPRConsent = PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR();
                MyTargetPrivacy.setUserConsent(userGDPRConsent);

            } else if (PrineRel.getInstance().getConfiguration().isCCPARequired()) {

                final boolean userCCPAConsent = PrineRel.getInstance().getConfiguration().showPersonalizedAdForCCPA();
                MyTargetPrivacy.setCcpaUserConsent(userCCPAConsent);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Success is flagged even when the consent setup above threw, because that exception is
        // caught and only printed.
        isInitAdNetworkCompletedSuccessfully = true;

        // Listeners are told 1500 ms later, posted to the main looper, so the callback runs on the
        // UI thread whichever thread called initialize.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sendSuccessToInitListeners();
            }
        }, 1500);

    }


    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAdapterVersion() {
        return ".a44";
    }

    @Override
    public String getAdapterFullVersion() {
        return "5.20.0.a44";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.9.7";
    }

    @Override
    public String getBuyerId() {
        // The bidder token comes from the application context held by PrineRel.
        return MyTargetManager.getBidderToken(PrineRel.getInstance().getContext());
    }


    public void setConsent() {
        try {
            // Unlike initialize, both the GDPR and CCPA flags are set on every call, from the
            // per-network values keyed by "MYTARGET".
            final boolean userGDPRConsent = PrineRelUtil.isPrivacyEnabledForGDPR("MYTARGET");
            final boolean userCCPAConsent = PrineRelUtil.isPrivacyEnabledForCCPA("MYTARGET");

            MyTargetPrivacy.setUserConsent(userGDPRConsent);
            MyTargetPrivacy.setCcpaUserConsent(userCCPAConsent);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
