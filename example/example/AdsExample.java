/*
 * Runs every ad path under Robolectric on one Activity. It builds a screen with a banner slot and
 * a reward slot, applies the window flags, then loads and shows the plug-in's splash and reward
 * video. After those it loads and shows the network's banner, interstitial and native ads and the
 * self-rendered float icon and native interstitial. Each ad gets its own Printer as listener, so
 * the printed lines record every event in the order it arrives. Each batch of loads is followed by
 * wait(0) so queued main-looper work runs before the ads are shown, and wait(1000) runs delayed
 * work before the final isShow() states are printed.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.AdCallback;
import ad.RewardLoadListener;
import ad.RewardShowListener;
import ad.RewardVideoAd;
import ad.SplashLoadListener;
import ad.SplashShowListener;
import adcore.FloatIconAdListener;
import app.ads.wrapper.BannerAdWrapper;
import app.ads.wrapper.InterstitialAdWrapper;
import app.ads.wrapper.NativeAdWrapper;
import app.fenmenix.NativeInterstitialAdImpl;
import app.fenmenix.SelfRenderFenmeNix;
import app.window.DisplayCutoutHelper;
import app.window.WindowFlagProvider;
import core.BannerAdListener;
import error.AdError;
import listener.NativeAdListener;
import model.FloatIconAd;
import plugin.PluginAd;
import proxy.AdProxy;
import sdk.LoadedAd;
import splash.SplashController;
import splash.SplashHost;

/**
 * The app's part, hosted by Robolectric: one Activity loads and shows each kind of ad, clicks and
 * closes what the stand-ins show, and prints what every listener heard.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    /** Prints, one line each, what the listener of one ad hears. */
    static final class Printer implements BannerAdListener, core.InterstitialAdListener, NativeAdListener, FloatIconAdListener,
            adcore.InterstitialAdListener, RewardLoadListener, RewardShowListener, SplashShowListener, SplashLoadListener {
        /**
         * Prefixes every printed line, so events from different ads can be told apart in one
         * output.
         */
        final String name;
        /**
         * Set by onLoadSuccess and stays null until a reward video has loaded; run() reads it
         * after wait(0) to set its container and show it.
         */
        RewardVideoAd reward;

        Printer(String name) { this.name = name; }
        /**
         * For example, Printer("banner") hearing "clicked" prints "banner: clicked".
         */
        void heard(String event) { System.out.println(name + ": " + event); }

        /**
         * The ads.Ad overloads serve the network wrappers' listener interfaces, and the model.Ad
         * overloads further down serve the self-rendered ads' listeners.
         */
        public void onAdLoaded(ads.Ad ad) { heard("loaded"); }
        public void onDisplayed(ads.Ad ad) { heard("displayed"); }
        public void onShown(ads.Ad ad) { heard("shown"); }
        public void onAdClicked(ads.Ad ad) { heard("clicked"); }
        public void onClose(ads.Ad ad) { heard("closed"); }
        public void onDismissed(ads.Ad ad) { heard("dismissed"); }
        public void onError(ads.Ad ad, AdError error) { heard("error " + error.message); }
        public void onDisplayed(model.Ad ad) { heard("displayed"); }
        public void onError(model.Ad ad, AdError error) { heard("error " + error.message); }
        /**
         * Keeps the loaded ad, because the test shows it later through this field.
         */
        public void onLoadSuccess(RewardVideoAd ad) { reward = ad; heard("loaded"); }
        public void onLoadFailure(ad.AdError error) { heard("load failed " + error.message); }
        public void onShowSuccess() { heard("shown"); }
        public void onShowFailure(ad.AdError error) { heard("show failed " + error.message); }
        public void onClicked() { heard("clicked"); }
        public void onReward() { heard("rewarded"); }
        public void onClosed() { heard("closed"); }
        public void onDestroy() { heard("destroyed"); }
    }

    /**
     * Map.of rejects null keys and values with NullPointerException, so both type and placementId
     * must be non-null.
     */
    static MapWrapper config(AdType type, String placementId) {
        return new MapWrapper(Map.of("adType", type, "ad_placement_id", placementId));
    }

    /**
     * Carries only the placement, for ads whose configuration needs no "adType": the splash host
     * and the self-rendered ads.
     */
    static MapWrapper placement(String placementId) {
        return new MapWrapper(Map.of("ad_placement_id", placementId));
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then; wait(0)
     * runs only what is already due.
     */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a stand-in's ad view, then its Close button. */
    static void clickAndClose(View adView) {
        // The ad view is clicked before Close is pressed, so the click event is heard before the
        // close; the view must be a ViewGroup whose child 1 is the Close button.
        adView.performClick();
        ((ViewGroup) adView).getChildAt(1).performClick();
    }

    @Test
    public void run() {
        // setup() drives the activity through create, start and resume, so it has a window before
        // the flags and content are set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        BannerAd bannerView = new BannerAd(activity);
        // bannerView becomes screen's first child and rewardSlot the second.
        screen.addView(bannerView);
        FrameLayout rewardSlot = new FrameLayout(activity);
        screen.addView(rewardSlot);
        activity.setContentView(screen);

        // The flags are applied before the cutout mode is read on the next line, so the printed
        // value reflects them.
        WindowFlagProvider.INSTANCE.flagSetter.applyWindowFlags(activity);
        System.out.println("window: cutout mode " + activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        System.out.println("launches: " + DisplayCutoutHelper.incrementCount("launches"));

        // The plug-in's ads: a splash over the screen, then a reward video.
        SplashHost host = new SplashHost(activity, screen, placement("splash-demo"));
        SplashController splash = new SplashController(host, new Printer("splash"));
        // The splash controller is the listener the load's events are forwarded to.
        PluginAd.load(1, "splash-demo", new AdCallback(8, new AdProxy(splash, 8)));
        // Runs the queued load, so host.splashView holds the splash before it is clicked.
        wait(0);
        clickAndClose(host.splashView.getChildAt(0));
        Printer reward = new Printer("reward");
        PluginAd.load(5, "reward-demo", new AdCallback(11, new AdProxy(reward, 11)));
        wait(0);
        // The container must be set before show, because show passes handle.params, which is where
        // setContainer stores it.
        reward.reward.setContainer(rewardSlot);
        // The show events go through an AdCallback of kind 0, built inside show.
        reward.reward.show(new AdProxy(reward, 16));
        // After show, the reward ad's view is rewardSlot's first child.
        clickAndClose(rewardSlot.getChildAt(0));

        // The network's ads through the wrappers, and the self-rendered ones.
        BannerAdWrapper banner = new BannerAdWrapper(activity, config(AdType.BANNER, "banner-demo"), bannerView);
        // The listener is written straight into the holder, and this must happen before loadAd so
        // the load events reach it.
        banner.getCallbacks().listener.value = new Printer("banner");
        InterstitialAdWrapper interstitial = new InterstitialAdWrapper(activity, config(AdType.INTERSTITIAL, "interstitial-demo"), new ads.InterstitialAd());
        interstitial.getCallbacks().listener.value = new Printer("interstitial");
        NativeAdWrapper nativeAd = new NativeAdWrapper(activity, config(AdType.NATIVE, "native-demo"), new ads.NativeAd());
        nativeAd.getCallbacks().listener.value = new Printer("native");
        SelfRenderFenmeNix floatIcon = new SelfRenderFenmeNix(activity, placement("float-icon-demo"), new FloatIconAd());
        floatIcon.getDispatcher().listener.value = new Printer("float icon");
        NativeInterstitialAdImpl nativeInterstitial = new NativeInterstitialAdImpl(activity, placement("native-interstitial-demo"), new model.InterstitialAd());
        nativeInterstitial.getDispatcher().listener.value = new Printer("native interstitial");

        banner.loadAd();
        interstitial.loadAd();
        nativeAd.loadAd();
        floatIcon.loadAd();
        nativeInterstitial.loadAd();
        // Runs the five queued loads before any show is asked for.
        wait(0);
        interstitial.scheduleShow();
        nativeAd.scheduleShow();
        floatIcon.show();
        nativeInterstitial.show();
        System.out.println("float icon: shown " + floatIcon.isShow() + ", native interstitial: shown " + nativeInterstitial.isShow());

        // Each holder must hold a LoadedAd by now; an empty holder fails when its view is read.
        for (Object loaded : new Object[]{banner.contentHolder.value, interstitial.contentHolder.value, nativeAd.contentHolder.value,
                floatIcon.loader.agent.adHolder.value, nativeInterstitial.loader.agent.adHolder.value}) {
            clickAndClose(((LoadedAd) loaded).view);
        }
        // Lets tasks delayed by up to a second after the closes run before the shown states are
        // read.
        wait(1000);
        System.out.println("after closing: interstitial shown " + interstitial.isShow() + ", native shown " + nativeAd.isShow()
                + ", float icon shown " + floatIcon.isShow() + ", native interstitial shown " + nativeInterstitial.isShow());
    }
}
