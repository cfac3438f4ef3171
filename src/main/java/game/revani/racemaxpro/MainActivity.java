/*
 * Stores the privacy configuration, starts the MYTARGET network, and once that network reports
 * success loads three zones: a banner and a native ad appended to a vertical layout when ready,
 * and an interstitial shown when ready. startWithConfig comes first because the network reads its
 * consent from the stored configuration, as the tests check. Each zone's listener comes from
 * onReady, which logs every event under TAG.
 */
package game.revani.racemaxpro;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.interfaces.PrineRelS2SInitInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.BannerResponseItem;
import prinerel.sdk.networkadapter.PrineRelMytargetBannerAdapter;
import prinerel.sdk.networkadapter.PrineRelMytargetFullScreenAdapter;

public class MainActivity extends Activity {

    static final String TAG = "RaceMaxPro";
    static final String MYTARGET_APP_ID = "1402367";
    static final BannerResponseItem BANNER_ZONE = new BannerResponseItem("MYTARGET", "menu_banner", "1402371", 50);
    static final BannerResponseItem NATIVE_ZONE = new BannerResponseItem("MYTARGET", "garage_native", "1402373", 250);
    static final BannerResponseItem INTERSTITIAL_ZONE = new BannerResponseItem("MYTARGET", "race_end", "1402375", 0);
    static final PrineRelViewBinder NATIVE_BINDER = new PrineRelViewBinder(R.layout.native_ad, R.id.native_icon,
            R.id.native_main_image, R.id.native_title, R.id.native_body, R.id.native_cta, true);

    LinearLayout screen;
    final PrineRelMytargetBannerAdapter banner = new PrineRelMytargetBannerAdapter();
    final PrineRelMytargetBannerAdapter nativeAd = new PrineRelMytargetBannerAdapter();
    final PrineRelMytargetFullScreenAdapter interstitial = new PrineRelMytargetFullScreenAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        setContentView(screen);

        // Arguments in order: GDPR required, GDPR consent, CCPA required, CCPA consent.
        PrineRel.startWithConfig(this, new PrineRelConfiguration(true, true, true, false));
        PrineRelS2SInitInterface mytarget = PrineRelAdNetworkManager.getInstance().getInitAdapter("MYTARGET");
        // Queued before initialize so it is present when success is reported; that report runs the
        // queue once and then empties it.
        mytarget.addInitListener(this::runZones);
        mytarget.initialize(this, new String[]{MYTARGET_APP_ID});
    }

    void runZones() {
        Log.i(TAG, "MYTARGET initialized");
        // Views are appended inside the ready callbacks, so the layout's child order follows the
        // order in which zones become ready, not the order of these calls.
        banner.setZone(BANNER_ZONE, onReady(() -> screen.addView(banner.getView(this, null, screen))));
        banner.load(this, false);
        nativeAd.setZone(NATIVE_ZONE, onReady(() -> screen.addView(nativeAd.getView(this, NATIVE_BINDER, screen))));
        // Passing true makes this banner adapter load as native, which also makes getView fill
        // NATIVE_BINDER's layout.
        nativeAd.load(this, true);
        interstitial.setZone(INTERSTITIAL_ZONE, onReady(interstitial::showInterstitial));
        interstitial.load(false);
    }

    /** Logs a zone's events; runs the action once it is ready. */
    static PrineRelAdListener onReady(Runnable action) {
        return (zone, event) -> {
            Log.i(TAG, zone.PlacementId + " " + event);
            // Only an exact "ready" runs the action; fail and other events are only logged.
            if (event.equals("ready"))
                action.run();
        };
    }
}
