/*
 * Robolectric tests that run MainActivity and extra zone adapters against the myTarget stubs. The
 * stubs post their answers to the main looper, so each test advances that looper with idle before
 * checking anything. Results are read mostly from the log, through messages written by
 * MainActivity's listeners. zone points a fresh adapter at a test placement on ad space 77 with a
 * bid token, and logs that adapter's events through MainActivity.onReady.
 */
package game.revani.racemaxpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;
import com.my.target.nativeads.views.MediaAdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.interfaces.PrineRelAdInterface;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.model.BannerResponseItem;
import prinerel.sdk.networkadapter.PrineRelMytargetBannerAdapter;
import prinerel.sdk.networkadapter.PrineRelMytargetFullScreenAdapter;
import prinerel.sdk.networkadapter.PrineRelMytargetInitAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * startsWith matches a prefix, so logs("garage") returns the "garage_native ..." lines and
     * logs("MYTARGET") returns the init line.
     */
    static List<String> logs(String zone) {
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith(zone)).collect(Collectors.toList());
    }

    /**
     * Advances the main looper's clock by millis and runs the tasks due by then; idle(0) runs only
     * tasks already due.
     */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static MainActivity start() {
        // setup goes past create to resume the activity and make it visible, which attaches its
        // views to a window; the banner stub reports its show only on attach.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends PrineRelAdInterface & PrineRelBiddingInterface> T zone(T adapter, String placement, int zoneSize, String bid) {
        adapter.setZone(new BannerResponseItem("MYTARGET", placement, "77", zoneSize), MainActivity.onReady(() -> { }));
        // A null token gives the slot's own stub ad, a JSON object becomes the ad, and any other
        // text makes the load fail.
        adapter.setBiddingLoadToken(bid);
        return adapter;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void initPassesConsentAndTellsTheAppAfterOneAndAHalfSeconds() {
        // These are preset to the opposite of what the app passes, so the assertion below shows
        // which consent was written.
        MyTargetPrivacy.userConsent = false;
        MyTargetPrivacy.ccpaUserConsent = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // GDPR is required in the app's configuration: its consent goes, CCPA's doesn't
        assertEquals(List.of(true, true), List.of(MyTargetPrivacy.userConsent, MyTargetPrivacy.ccpaUserConsent));
        // Init success arrives 1500 ms after create: nothing is logged at 1499 ms, and the line
        // appears after one more.
        idle(1499);
        assertEquals(List.of(), logs("MYTARGET"));
        idle(1);
        assertEquals(List.of("MYTARGET initialized"), logs("MYTARGET"));
        PrineRelMytargetInitAdapter mytarget = (PrineRelMytargetInitAdapter) PrineRelAdNetworkManager.getInstance().getInitAdapter("MYTARGET");
        // The buyer ID is expected to be the stub's bidder token for this package.
        assertEquals(MyTargetManager.getBidderToken(activity), mytarget.getBuyerId());

        PrineRel.startWithConfig(activity, new PrineRelConfiguration(false, false, true, false));
        mytarget.initialize(activity, new String[]{"1"});
        assertEquals(List.of(true, false), List.of(MyTargetPrivacy.userConsent, MyTargetPrivacy.ccpaUserConsent));
        mytarget.setConsent();
        assertEquals(false, MyTargetPrivacy.userConsent);
        // The MYTARGET pair overrides the app-wide false consents, and the OTHER entry does not
        // affect myTarget, matching PrineRelUtil's per-network lookup.
        PrineRel.startWithConfig(activity, new PrineRelConfiguration(true, false, true, false)
                .setNetworkPrivacy("MYTARGET", true, true).setNetworkPrivacy("OTHER", false, false));
        mytarget.setConsent();
        assertEquals(List.of(true, true), List.of(MyTargetPrivacy.userConsent, MyTargetPrivacy.ccpaUserConsent));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerIsShownInItsBoxReportsShowAndClickAndLoadsOrFailsFromABid() {
        MainActivity activity = start();
        idle(1500);
        ViewGroup box = (ViewGroup) activity.screen.getChildAt(0);
        // At xhdpi one dp is two pixels, so 640 by 100 is a 320 by 50 dp box for zone size 50.
        assertEquals(List.of(640, 100), List.of(box.getLayoutParams().width, box.getLayoutParams().height));
        ViewGroup view = (ViewGroup) box.getChildAt(0);
        assertEquals("Ad of slot 1402371", ((TextView) view.getChildAt(0)).getText().toString());
        view.performClick();
        // destroy drops the stub view's listener and children, so the second click logs nothing
        // and the view is left empty.
        activity.banner.destroy();
        view.performClick();
        assertEquals(List.of("menu_banner ready", "menu_banner impression", "menu_banner click"), logs("menu_banner"));
        assertEquals(0, view.getChildCount());

        PrineRelMytargetBannerAdapter big = zone(new PrineRelMytargetBannerAdapter(), "big", 250, "{\"title\":\"Bid banner\"}");
        big.load(activity, false);
        PrineRelMytargetBannerAdapter broken = zone(new PrineRelMytargetBannerAdapter(), "broken", 50, "no bid");
        broken.load(activity, false);
        // Runs both posted answers: the JSON bid loads, but "no bid" is not a JSON object, so it
        // fails.
        idle(0);
        broken.destroy();
        box = (ViewGroup) big.getView(activity, null, null);
        // Zone size 250 gives 300 by 250 dp, which is twice that in pixels.
        assertEquals(List.of(600, 500), List.of(box.getLayoutParams().width, box.getLayoutParams().height));
        assertEquals("Bid banner", ((TextView) ((ViewGroup) box.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(List.of("broken fail: onNoAd: the bid holds no ad that can be read"), logs("broken"));
    }

    @Test
    public void nativeAdFromABidIsRenderedWithIconMediaViewAndClick() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
        // The quote and newline check that the title survives JSON escaping in getAdInfo.
        String title = "Drift \"King\"\n";
        MainActivity activity = start();
        // The token is set before the init delay passes, so it is in place when runZones loads
        // this zone from the bid.
        activity.nativeAd.setBiddingLoadToken(new JSONObject().put("title", title).put("description", "Fast cars")
                .put("disclaimer", "18+").put("ctaText", "Play").put("icon", icon.toURI().toString()).toString());
        idle(1500);
        View view = activity.screen.getChildAt(1);
        assertEquals(title, text(view, R.id.native_title));
        // The body shows the disclaimer when the ad has one; the slot ad below has none, so it
        // shows its description.
        assertEquals("18+", text(view, R.id.native_body));
        assertEquals("Play", text(view, R.id.native_cta));
        assertTrue(view.findViewById(R.id.native_main_image) instanceof MediaAdView);
        ImageView iconView = view.findViewById(R.id.native_icon);
        // The icon is downloaded on the loader's background thread and set through a post, so this
        // polls up to 250 times at 20 ms each, about five seconds, running the main looper every
        // time.
        for (int i = 0; i < 250 && iconView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertNotNull(iconView.getDrawable());
        view.performClick();
        assertEquals(List.of("garage_native ready", "garage_native impression", "garage_native click"), logs("garage"));
        JSONObject info = new JSONObject(activity.nativeAd.getAdInfo());
        assertEquals(title, info.getString("Title"));
        assertEquals("Fast cars", info.getString("Body"));

        PrineRelMytargetBannerAdapter small = zone(new PrineRelMytargetBannerAdapter(), "small", 50, null);
        small.load(activity, true);
        idle(0);
        view = small.getView(activity, MainActivity.NATIVE_BINDER, null);
        assertEquals("Shown in slot 77", text(view, R.id.native_body));
        // This size-50 zone gets a plain image view, while the size-250 garage zone got a
        // MediaAdView.
        assertFalse(view.findViewById(R.id.native_main_image) instanceof MediaAdView);
    }

    @Test
    public void interstitialPlaysThroughOnceReadyAndAVideoFailsToShowBeforeItsBidLoads() {
        MainActivity activity = start();
        idle(1500);
        // showInterstitial runs in the ready callback, and the stub then posts display, video
        // completed and dismiss, which are logged as impression, complete and dismiss.
        assertEquals(List.of("race_end ready", "race_end impression", "race_end complete", "race_end dismiss"), logs("race_end"));

        PrineRelMytargetFullScreenAdapter video = zone(new PrineRelMytargetFullScreenAdapter(), "reward", 0, null);
        // Showing before any load gives a failToShow event; destroyVideo and getAdInfo also work
        // on the unloaded adapter, and getAdInfo returns an empty string.
        video.showVideo();
        video.destroyVideo();
        assertEquals("", video.getAdInfo());
        video.setBiddingLoadToken("{\"source\":\"bid source\"}");
        video.load(true);
        idle(0);
        video.showVideo();
        idle(0);
        assertEquals(List.of("reward failToShow: showInterstitial: mAd1 null", "reward ready", "reward impression",
                "reward complete", "reward dismiss"), logs("reward"));
        assertEquals("bid source", video.getAdInfo());
    }
}
