/*
 * Robolectric tests for the banner, interstitial and native wrappers. Each wrapper gets a config
 * with adType and ad_placement_id and has a Listener set in its callbacks. The tests then drive
 * loadAd, scheduleShow, clicks and closes while advancing the main looper clock with idleFor, so
 * delayed releases can be checked to the millisecond. The assertions cover the order of events
 * heard and the views added or removed.
 */
package app.ads.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.Ad;
import ads.InterstitialAd;
import ads.NativeAd;
import core.BannerAdListener;
import core.InterstitialAdListener;
import error.AdError;
import listener.NativeAdListener;
import sdk.LoadedAd;

@RunWith(RobolectricTestRunner.class)
public class WrapperTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> heard = new ArrayList<>();

    /**
     * Records each callback as a short word, and each error by its code, for example "error -1".
     */
    final class Listener implements BannerAdListener, InterstitialAdListener, NativeAdListener {
        public void onAdLoaded(Ad ad) { heard.add("loaded"); }
        public void onDisplayed(Ad ad) { heard.add("displayed"); }
        public void onShown(Ad ad) { heard.add("shown"); }
        public void onAdClicked(Ad ad) { heard.add("clicked"); }
        public void onClose(Ad ad) { heard.add("close"); }
        public void onDismissed(Ad ad) { heard.add("dismissed"); }
        public void onError(Ad ad, AdError error) { heard.add("error " + error.code); }
    }

    static MapWrapper config(AdType type, String placementId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adType", type);
        map.put("ad_placement_id", placementId);
        return new MapWrapper(map);
    }

    /**
     * idleFor advances the main looper clock by that many milliseconds and runs the tasks due by
     * then; 0 runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    BannerAdWrapper banner(BannerAd view, String placementId) {
        BannerAdWrapper wrapper = new BannerAdWrapper(activity, config(AdType.BANNER, placementId), view);
        // The listener is set before loadAd so that the load's own events are recorded.
        wrapper.getCallbacks().listener.value = new Listener();
        return wrapper;
    }

    @Test
    public void bannerBindsAtOnceWhenAttachedAndReleasesASecondAfterAClick() {
        BannerAd view = new BannerAd(activity);
        activity.setContentView(view);
        BannerAdWrapper wrapper = banner(view, "banner-1");
        wrapper.loadAd();
        // A second loadAd before idling still yields one loaded and one shown, so the duplicate
        // request adds nothing.
        wrapper.loadAd();
        idle(0);
        assertEquals(List.of("loaded", "shown"), heard);
        // The banner view is already attached, so the bind happens on load: a
        // SelfRenderAdContainer is at index 0 and no show is pending.
        assertTrue(view.getChildAt(0) instanceof SelfRenderAdContainer);
        assertFalse(wrapper.hasPendingShow());

        ((LoadedAd) wrapper.contentHolder.value).view.performClick();
        assertEquals("clicked", heard.get(2));
        // After a click, release waits one second. At 999 ms the container is still there; at 1000
        // ms it is gone and contentHolder is null.
        idle(999);
        assertEquals(1, view.getChildCount());
        idle(1);
        assertEquals(0, view.getChildCount());
        assertNull(wrapper.contentHolder.value);
    }

    @Test
    public void bannerBindsOnAttachAndReleasesAfterAClose() {
        BannerAd view = new BannerAd(activity);
        BannerAdWrapper wrapper = banner(view, "banner-2");
        wrapper.loadAd();
        // The banner is not attached, so the load succeeds but nothing is bound yet.
        idle(0);
        assertEquals(List.of("loaded"), heard);
        assertEquals(0, view.getChildCount());

        // Attaching the view binds synchronously, with no idle, so shown is heard at once.
        activity.setContentView(view);
        assertEquals(List.of("loaded", "shown"), heard);
        LoadedAd ad = (LoadedAd) wrapper.contentHolder.value;
        // Close is heard immediately; within 100 ms the container is emptied and the LoadedAd's
        // view is cleared.
        ad.closeButton.performClick();
        assertEquals("close", heard.get(2));
        idle(100);
        assertEquals(0, view.getChildCount());
        assertNull(ad.view);
    }

    @Test
    public void bannerWithoutPlacementReportsTheNetworkError() {
        // An empty placement gives error 1 and leaves loadingFlag false.
        BannerAdWrapper wrapper = banner(new BannerAd(activity), "");
        wrapper.loadAd();
        idle(0);
        assertEquals(List.of("error 1"), heard);
        assertFalse(wrapper.loadingFlag.get());
    }

    InterstitialAdWrapper interstitial(String placementId) {
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(activity, config(AdType.INTERSTITIAL, placementId), new InterstitialAd());
        wrapper.getCallbacks().listener.value = new Listener();
        return wrapper;
    }

    @Test
    public void interstitialShowsAfterALoadAndIsTornDownAfterAClose() {
        InterstitialAdWrapper wrapper = interstitial("inters-1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A scheduleShow made before any load is not replayed when the load finishes; content
        // stays empty until scheduleShow is called again.
        wrapper.scheduleShow();
        wrapper.loadAd();
        idle(0);
        assertEquals(0, content.getChildCount());
        assertFalse(wrapper.isShow());

        wrapper.scheduleShow();
        // The wrapper's container goes to index 0 of the activity's content, and displayed is
        // heard.
        assertSame(wrapper.containerHolder.value, content.getChildAt(0));
        assertTrue(wrapper.isShow());
        assertEquals(List.of("loaded", "displayed"), heard);

        ((LoadedAd) wrapper.contentHolder.value).closeButton.performClick();
        assertEquals("dismissed", heard.get(2));
        idle(100);
        assertFalse(wrapper.isShow());
        assertEquals(0, content.getChildCount());
        assertNull(wrapper.contentHolder.value);
    }

    @Test
    @Config(qualifiers = "land")
    public void interstitialClickInLandscapeTakesHalfTheWidth() {
        InterstitialAdWrapper wrapper = interstitial("inters-2");
        wrapper.loadAd();
        idle(0);
        wrapper.scheduleShow();
        View template = ((FrameLayout) wrapper.containerHolder.value).getChildAt(0);
        assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() / 2, template.getLayoutParams().width);

        ((LoadedAd) wrapper.contentHolder.value).view.performClick();
        assertEquals(List.of("loaded", "displayed", "clicked"), heard);
        idle(1000);
        assertFalse(wrapper.isShow());
    }

    @Test
    public void interstitialReportsLoadAndRenderFailures() {
        // The first wrapper has no placement and gives error 1. The second loads, and then showing
        // its LoadedAd into a detached FrameLayout gives error 2.
        interstitial("").loadAd();
        InterstitialAdWrapper wrapper = interstitial("inters-3");
        wrapper.loadAd();
        idle(0);
        ((LoadedAd) wrapper.contentHolder.value).show(new FrameLayout(activity), wrapper);
        assertEquals(List.of("error 1", "loaded", "error 2"), heard);
    }

    NativeAdWrapper nativeAd(String placementId) {
        NativeAdWrapper wrapper = new NativeAdWrapper(activity, config(AdType.NATIVE, placementId), new NativeAd());
        wrapper.getCallbacks().listener.value = new Listener();
        return wrapper;
    }

    @Test
    public void nativeBindsIntoItsHostUntilClosed() {
        NativeAdWrapper wrapper = nativeAd("native-1");
        // A scheduleShow before the load gives error -1. loadAd creates the host in nativeHolder
        // at once, and its grandparent is the layer tagged ad_layer_2.
        wrapper.scheduleShow();
        wrapper.loadAd();
        FrameLayout host = (FrameLayout) wrapper.nativeHolder.value;
        View layer = activity.findViewById(android.R.id.content).findViewWithTag("ad_layer_2");
        assertSame(layer, ((View) host.getParent()).getParent());
        idle(0);
        // Layout params set on the callbacks before the show are applied to the host itself.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 200);
        wrapper.getCallbacks().layoutParams = params;
        wrapper.scheduleShow();
        assertSame(wrapper.containerHolder.value, host.getChildAt(0));
        assertSame(params, host.getLayoutParams());
        assertTrue(wrapper.isShow());
        // Showing again while shown gives error -1. Reloading gives loaded but no display, and the
        // next show then gives error -2.
        wrapper.scheduleShow();
        wrapper.loadAd();
        idle(0);
        wrapper.scheduleShow();
        assertEquals(List.of("error -1", "loaded", "displayed", "error -1", "loaded", "error -2"), heard);

        // closeAd hides the ad and clears contentHolder synchronously; a fresh load and show then
        // reuse the same host and container.
        wrapper.closeAd();
        assertFalse(wrapper.isShow());
        assertNull(wrapper.contentHolder.value);
        heard.clear();
        wrapper.loadAd();
        idle(0);
        wrapper.scheduleShow();
        assertEquals(List.of("loaded", "displayed"), heard);
        // isShown checks every ancestor too, so this also proves the host and its layer are
        // visible and attached.
        assertTrue(((LoadedAd) wrapper.contentHolder.value).view.isShown());
        assertSame(wrapper.containerHolder.value, host.getChildAt(0));
    }

    @Test
    public void nativeKeepsTheHostsParamsAndNeedsAHost() {
        NativeAdWrapper wrapper = nativeAd("native-2");
        wrapper.loadAd();
        idle(0);
        FrameLayout host = (FrameLayout) wrapper.nativeHolder.value;
        // With no params set on the callbacks, scheduleShow keeps the host's own params, which are
        // WRAP_CONTENT wide.
        ViewGroup.LayoutParams own = host.getLayoutParams();
        wrapper.scheduleShow();
        assertSame(own, host.getLayoutParams());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, own.width);

        wrapper.closeAd();
        wrapper.loadAd();
        idle(0);
        // Clearing nativeHolder leaves no host, so scheduleShow then reports error -3.
        wrapper.nativeHolder.value = null;
        wrapper.scheduleShow();
        assertEquals(List.of("loaded", "displayed", "loaded", "error -3"), heard);
    }
}
