/*
 * Base for an interstitial ad drawn into a grey full-screen overlay. The constructor adds the
 * overlay, hidden, to one of two activity layers chosen by a config switch. When the overlay isn't
 * already visible, show runs beforeShow on a loaded ad and hands off to AdLoadAction type 1, which
 * fills the overlay through ContainerAction; with nothing loaded it reports NOT_READY. Loader
 * errors reach the listener through MultiAction type 12, and subclasses supply selectContainer.
 */
package app.fenmenix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcore.ContainerFinder;
import api.InterstitialAdController;
import checks.Checks;
import conf.ConfSync;
import dispatch.InterstitialAdDispatcher;
import error.AdError;
import model.Ad;
import model.InterstitialAd;
import util.ValueHolder;

import com.leyun.core.R;
import com.leyun.core.tool.MapWrapper;

public abstract class NativeInterstitialAd extends BaseAd implements InterstitialAdController {

	public final ValueHolder containerHolder = new ValueHolder();

	public NativeInterstitialAd(Activity activity, MapWrapper configuration, InterstitialAd ad) {
		super(activity, configuration, new InterstitialAdDispatcher(), ad);

        ContainerFinder.findContainer(activity, 1);
        // The switch chooses layer 2 over layer 3. If the chosen layer is missing, containerHolder
        // stays empty and every show with a loaded ad ends in SHOW_FAILED.
        ViewGroup layer = ConfSync.get().obtainshowNativeExpressOnInterSwitch()? ContainerFinder.findContainer(activity, 2): ContainerFinder.findContainer(activity, 3);
        if (layer != null) {
            // Hidden, click-consuming grey overlay that later hosts the ad
            FrameLayout overlay = new FrameLayout(activity);
            layer.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            overlay.setVisibility(View.GONE);
            overlay.setClickable(true);
            overlay.setBackgroundResource(R.drawable.bg_grey);
            containerHolder.value = overlay;
        }
	}

	@Override
	public final void show() {
		// A visible overlay means an ad is already up, so a second show is ignored and no listener
		// call is made.
		if (!isShow()) {
			ValueHolder holder = loader.agent.adHolder;

            ValueHolder backup;
            // An empty backup leads to AdLoadAction type 2, which reports NOT_READY; a filled one
            // leads to type 1, which places the ad in the overlay.
            if (!holder.isPresent()) {
                backup = new ValueHolder();
            } else {
                Checks.checkNotNull(holder.value);
                // beforeShow runs only when an ad is loaded, and before any view work.
                beforeShow();
                backup = ValueHolder.of(holder.value);
            }

            backup.ifPresent(new AdLoadAction(this, 1));
            backup.ifAbsent(new AdLoadAction(this, 2));
		}
	}

	@Override
	public final boolean isShow() {
		ViewCallbackFunction condition = new ViewCallbackFunction(8);
		ValueHolder visibility = containerHolder.map(condition);
		Object value = visibility.value;
		// A missing value, for example when there is no overlay, counts as false; otherwise the
		// result is true only while the overlay is VISIBLE.
		return (Boolean) (value != null ? value : Boolean.FALSE);
	}

    @Override
    public final void loadAd() {
		loader.loadAd();
    }

	@Override
	public final void onError(Ad ad, AdError error) {
		dispatcher.listener.ifPresent(new MultiAction(12, this, error));
	}

	@Override
	public final InterstitialAdDispatcher getDispatcher() {
		return (InterstitialAdDispatcher) dispatcher;
	}

}
