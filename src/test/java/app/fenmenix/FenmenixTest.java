/*
 * Robolectric tests for the fenmenix float-icon and native interstitial ads. Each ad's dispatcher
 * gets a Listener. The tests check which tagged layer a container joins, its size and background,
 * the events heard and the ReportEvent log. The shared ConfSync switch is set and then restored
 * around one test.
 */
package app.fenmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.R;
import com.leyun.core.tool.MapWrapper;
import com.leyun.core.view.FloatContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adcore.FloatIconAdListener;
import adcore.InterstitialAdListener;
import conf.ConfSync;
import error.AdError;
import model.Ad;
import model.FloatIconAd;
import model.InterstitialAd;
import sdk.LoadedAd;

@RunWith(RobolectricTestRunner.class)
public class FenmenixTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> heard = new ArrayList<>();

    final class Listener implements FloatIconAdListener, InterstitialAdListener {
        public void onError(Ad ad, AdError error) { heard.add("error " + error.code); }
        public void onDisplayed(Ad ad) { heard.add("displayed"); }
    }

    static MapWrapper config(String placementId) {
        return new MapWrapper(Map.of("ad_placement_id", placementId));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a layer by tag under the activity's content; for example, type 1 finds ad_layer_1.
     */
    View layer(int type) {
        return activity.findViewById(android.R.id.content).findViewWithTag("ad_layer_" + type);
    }

    <T extends BaseAd> T listened(T ad) {
        ad.dispatcher.listener.value = new Listener();
        return ad;
    }

    @Test
    public void floatIconShowsAfterALoadAndHides() {
        SelfRenderFenmeNix ad = listened(new SelfRenderFenmeNix(activity, config("float-1"), new FloatIconAd()));
        FloatContainer container = (FloatContainer) ad.containerHolder.value;
        // A show before the load leaves the container unattached, and it is the source of the
        // single error -1 heard.
        ad.show();
        assertNull(container.getParent());
        ad.loadAd();
        idle();
        ad.show();
        assertTrue(ad.isShow());
        assertSame(layer(1), container.getParent());
        // The float container is a fifth of the shorter display side wide; for example, 480 by 800
        // gives 96.
        int side = Math.min(activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight()) / 5;
        assertEquals(side, container.getLayoutParams().width);
        SelfRenderAdContainer layout = (SelfRenderAdContainer) ad.adContainerHolder.value;
        assertSame(container, layout.getParent());
        assertEquals(List.of("error -1"), heard);
        assertEquals("s_floatIcon", ShadowLog.getLogsForTag("ReportEvent").get(2).msg);

        // hide detaches the container. A later show reattaches the same instance, and the
        // LoadedAd's close button hides it again.
        ad.hide();
        assertFalse(ad.isShow());
        assertNull(container.getParent());
        ad.show();
        assertTrue(ad.isShow());
        assertSame(container, ad.containerHolder.value);
        ((LoadedAd) ad.loader.agent.adHolder.value).closeButton.performClick();
        assertFalse(ad.isShow());
    }

    @Test
    public void floatIconByTypeInflatesItsLayoutOnceAndReportsAFailedLoad() {
        // Type 3's layout carries a fixed colour background; hide followed by show reuses the same
        // layout instance, so it is inflated only once.
        SelfRenderFenmeNixByType ad = listened(new SelfRenderFenmeNixByType(activity, config("float-2"), new FloatIconAd(), 3));
        ad.loadAd();
        idle();
        ad.show();
        Object layout = ad.adContainerHolder.value;
        assertEquals(0xFFFDD835, ((ColorDrawable) ((View) layout).getBackground()).getColor());
        ad.hide();
        ad.show();
        assertSame(layout, ad.adContainerHolder.value);

        // An empty placement fails the load with code 1; the earlier ad was loaded before it was
        // shown, so this is the only event heard.
        listened(new SelfRenderFenmeNixByType(activity, config(""), new FloatIconAd(), 0)).loadAd();
        idle();
        assertEquals(List.of("error 1"), heard);
    }

    @Test
    public void nativeInterstitialShowsInItsOverlayUntilClosed() {
        NativeInterstitialAdImpl ad = listened(new NativeInterstitialAdImpl(activity, config("inters-1"), new InterstitialAd()));
        // The overlay exists from construction: it sits in layer 3, is GONE and has the bg_grey
        // background.
        FrameLayout overlay = (FrameLayout) ad.containerHolder.value;
        assertSame(layer(3), overlay.getParent());
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(R.drawable.bg_grey, shadowOf(overlay.getBackground()).getCreatedFromResId());
        // A show before the load gives error -1, and a later show while already shown adds no
        // event.
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        assertTrue(ad.isShow());
        assertSame(ad.adContainer, overlay.getChildAt(0));
        LoadedAd loaded = (LoadedAd) ad.loader.agent.adHolder.value;
        assertSame(ad.adContainer, loaded.view.getParent());
        ad.show();
        assertEquals(List.of("error -1", "displayed"), heard);

        // The close button hides the overlay synchronously.
        loaded.closeButton.performClick();
        assertFalse(ad.isShow());
    }

    @Test
    public void nativeInterstitialFollowsTheSwitchAndReportsAFailedLoad() {
        // The switch is a shared singleton field, so finally resets it for later tests; with it
        // on, the container goes into layer 2 instead of 3.
        ConfSync.get().showNativeExpressOnInterSwitch = true;
        try {
            NativeInterstitialAdImpl ad = listened(new NativeInterstitialAdImpl(activity, config(""), new InterstitialAd()));
            assertSame(layer(2), ((ViewGroup) ad.containerHolder.value).getParent());
            ad.loadAd();
            idle();
            assertEquals(List.of("error 1"), heard);
        } finally {
            ConfSync.get().showNativeExpressOnInterSwitch = false;
        }
    }
}
