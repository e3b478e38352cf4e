/*
 * Robolectric tests that drive the plug-in bridge end to end. Each test calls PluginAd.load with
 * an AdCallback wrapping a Recorder, then calls show on the loaded BaseAd. It checks the ordered
 * events the Recorder heard and the views left behind. The main looper is idled before load
 * results are asserted. The splash cases go through SplashController and SplashHost and also check
 * the ReportEvent log lines.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.core.tool.MapWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ad.AdCallback;
import ad.AdError;
import ad.BannerAd;
import ad.BannerLoadListener;
import ad.BannerShowListener;
import ad.BaseAd;
import ad.InterstitialAd;
import ad.InterstitialLoadListener;
import ad.InterstitialShowListener;
import ad.NativeAdBase;
import ad.NativeLoadListener;
import ad.NativeShowListener;
import ad.RewardLoadListener;
import ad.RewardShowListener;
import ad.RewardVideoAd;
import ad.SplashLoadListener;
import ad.SplashShowListener;
import plugin.PluginAd;
import proxy.AdProxy;
import sdk.LoadedAd;
import splash.SplashController;
import splash.SplashHost;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets a fresh activity and
     * empty lists.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> heard = new ArrayList<>();
    /**
     * Set by Recorder.got on every load success. It is shared by all Recorders in a test, so show
     * is always called on the ad loaded last.
     */
    BaseAd loaded;

    /**
     * One listener implements every load and show interface, so any kind of AdCallback or AdProxy
     * can report into the shared heard list.
     */
    final class Recorder implements BannerLoadListener, InterstitialLoadListener, RewardLoadListener, NativeLoadListener,
            BannerShowListener, InterstitialShowListener, NativeShowListener, RewardShowListener, SplashShowListener, SplashLoadListener {
        /**
         * Records the concrete class name, which the tests compare with names such as BannerAd or
         * NativeTemplateAd.
         */
        void got(BaseAd ad) { loaded = ad; heard.add(ad.getClass().getSimpleName()); }
        public void onLoadSuccess(BannerAd ad) { got(ad); }
        public void onLoadSuccess(InterstitialAd ad) { got(ad); }
        public void onLoadSuccess(RewardVideoAd ad) { got(ad); }
        public void onLoadSuccess(NativeAdBase ad) { got(ad); }
        /**
         * Both the code and the message are recorded, so code 1 with "no placement id" is told
         * apart from code 0 with "no ad of the requested kind".
         */
        public void onLoadFailure(AdError error) { heard.add("load failed " + error.code + " " + error.message); }
        public void onClicked() { heard.add("clicked"); }
        public void onDestroy() { heard.add("destroyed"); }
        public void onShowSuccess() { heard.add("shown"); }
        public void onShowFailure(AdError error) { heard.add("show failed " + error.code); }
        public void onClosed() { heard.add("closed"); }
        public void onReward() { heard.add("reward"); }
    }

    /**
     * Runs every task already due on the main looper, so posted callbacks arrive before the
     * assertions.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same kind goes to both the AdCallback and the AdProxy that wraps the Recorder.
     */
    void load(int adType, String placementId, int kind) {
        PluginAd.load(adType, placementId, new AdCallback(kind, new AdProxy(new Recorder(), kind)));
        idle();
    }

    @Test
    public void eachKindLoadsShowsAndReportsClicksAndCloses() {
        // Each row gives the ad type passed to load, the callback kind and the listener kind for
        // show. For example, row {5, 11, 16} loads a RewardVideoAd and, because of show kind 16,
        // also expects a reward.
        int[][] typeKindShow = {{2, 9, 13}, {3, 10, 14}, {4, 10, 14}, {5, 11, 16}, {6, 12, 15}, {7, 12, 15}};
        String[] names = {"BannerAd", "InterstitialAd", "InterstitialAd", "RewardVideoAd", "NativeAd", "NativeTemplateAd"};
        for (int i = 0; i < names.length; i++) {
            heard.clear();
            load(typeKindShow[i][0], "placement", typeKindShow[i][1]);
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            loaded.setContainer(container);
            loaded.show(new AdProxy(new Recorder(), typeKindShow[i][2]));
            // The ad view sits at index 0. Clicking it gives clicked, and its child at index 1
            // closes it, giving closed and destroyed.
            View adView = container.getChildAt(0);
            adView.performClick();
            ((ViewGroup) adView).getChildAt(1).performClick();
            List<String> expected = new ArrayList<>(List.of(names[i], "shown", "clicked", "closed", "destroyed"));
            if (typeKindShow[i][2] == 16) {
                // Reward goes at index 3, giving the order RewardVideoAd, shown, clicked, reward,
                // closed, destroyed.
                expected.add(3, "reward");
            }
            assertEquals(expected, heard);
            // Closing removes the ad view, so the container must end empty.
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void loadsWithoutAnAdOfTheKindFail() {
        load(3, "placement", 9);
        load(99, "placement", 12);
        load(2, "", 10);
        // Calls the callback directly with onLoadSuccess and an empty list, which also counts as
        // no ad of the requested kind.
        new AdCallback(11, new AdProxy(new Recorder(), 11)).apply(new Object[]{"onLoadSuccess", new ArrayList<>()});
        String none = "load failed 0 no ad of the requested kind";
        assertEquals(List.of(none, none, "load failed 1 no placement id", none), heard);
    }

    @Test
    public void anAdWithNowhereToShowFails() {
        load(4, "placement", 10);
        loaded.show(new AdProxy(new Recorder(), 14));
        loaded.setContainer(new FrameLayout(activity));
        loaded.show(new AdProxy(new Recorder(), 14));
        assertEquals(List.of("InterstitialAd", "show failed 3", "show failed 2"), heard);
    }

    SplashHost splashHost(String placementId, FrameLayout container) {
        // The placement id lives in the host's config under ad_placement_id.
        return new SplashHost(activity, container, new MapWrapper(Map.of("ad_placement_id", placementId)));
    }

    @Test
    public void splashShowsInItsHostAndLeavesWhenClosed() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashHost host = splashHost("splash-1", container);
        SplashController controller = new SplashController(host, new Recorder());
        // The controller itself is the listener proxied with kind 8, so plug-in events pass
        // through it to the Recorder.
        PluginAd.load(1, "splash-1", new AdCallback(8, new AdProxy(controller, 8)));
        idle();
        View adView = host.splashView.getChildAt(0);
        // The ad view's click listener is the LoadedAd, and its callback is the PluginAd, which
        // must carry this activity taken from the host.
        assertSame(activity, ((PluginAd) ((LoadedAd) shadowOf(adView).getOnClickListener()).callback).activity);
        adView.performClick();
        idle();
        assertEquals(List.of("shown", "clicked"), heard);

        ((ViewGroup) adView).getChildAt(1).performClick();
        assertNull(host.splashView.getParent());
        idle();
        assertEquals("closed", heard.get(2));
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportEvent")) {
            reports.add(item.msg);
        }
        // Three ReportEvent lines, each carrying the placement id, in the order they were logged.
        assertEquals(List.of("splash_3_splash-1", "splash_4_splash-1", "splash_5_splash-1"), reports);
    }

    @Test
    public void aSplashThatFailsLeavesTheScreen() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // An empty placement fails with code 1, and a banner type sent to a splash controller
        // fails with code 0. Both hosts' views must leave the shared container.
        SplashHost failedLoad = splashHost("", container);
        PluginAd.load(1, "", new AdCallback(8, new AdProxy(new SplashController(failedLoad, new Recorder()), 8)));
        SplashHost notSplash = splashHost("banner", container);
        PluginAd.load(2, "banner", new AdCallback(8, new AdProxy(new SplashController(notSplash, new Recorder()), 8)));
        idle();
        assertEquals(0, container.getChildCount());

        FrameLayout detached = new FrameLayout(activity);
        // The host container is never attached to the window. The load succeeds, the show fails
        // with code 3, and the splash view is still removed.
        SplashHost failedShow = splashHost("splash-2", detached);
        PluginAd.load(1, "splash-2", new AdCallback(8, new AdProxy(new SplashController(failedShow, new Recorder()), 8)));
        idle();
        assertNull(failedShow.splashView.getParent());
        // Events arrive in posting order: the two load failures, then the show failure.
        assertEquals(List.of("load failed 1 no placement id", "load failed 0 no ad of the requested kind", "show failed 3"), heard);
    }
}
