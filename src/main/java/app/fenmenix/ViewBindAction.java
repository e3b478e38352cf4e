/*
 * Binds a self-rendered ad into its layer. accept takes the inflated layout, adds it to container,
 * makes container visible and has the loaded ad show inside it with this as callback. The ad's
 * shown and closed callbacks then go to the native interstitial's or the float icon's own
 * handling, chosen by type.
 */
package app.fenmenix;

import android.view.View;
import android.widget.FrameLayout;

import functional.Consumer;
import sdk.InteractionCallback;
import sdk.LoadedAd;

import com.leyun.ads.SelfRenderAdContainer;

/**
 * Puts the ad layout it is given into container, shows container and the loaded ad in the layout.
 * Type 3 is a native interstitial, any other a float icon: each has its own shown and closed.
 */
public final class ViewBindAction implements Consumer, InteractionCallback {

	public final BaseAd owner;
	public final Object extra;
	public final FrameLayout container;
	public final int type;

	public ViewBindAction(BaseAd owner, Object extra, FrameLayout container, int type) {
		this.owner = owner;
		this.extra = extra;
		this.container = container;
		this.type = type;
	}

	@Override
	public final void accept(Object obj) {
		SelfRenderAdContainer adContainer = (SelfRenderAdContainer) obj;
		container.addView(adContainer);
		container.setVisibility(View.VISIBLE);
		((LoadedAd) owner.loader.agent.adHolder.get()).show(adContainer, this);
	}

	@Override
	public final void onShown() {
		switch (type) {
			case 3:
				// The owner is cast to NativeInterstitialAd here and to AbstractFenmeNix below, so
				// type must match the owner's class; with no listener set, nothing is told.
				owner.dispatcher.listener.ifPresent(new AdLoadAction((NativeInterstitialAd) owner, 8));
				break;
			default:
				owner.dispatcher.listener.ifPresent(new FenmeNixAction((AbstractFenmeNix) owner, 1));
				break;
		}
	}

	@Override
	public final void onClosed() {
		switch (type) {
			case 3:
				// A native interstitial only hides its layer; the layout stays attached to
				// container.
				container.setVisibility(View.GONE);
				break;
			default:
				((AbstractFenmeNix) owner).hide();
				break;
		}
	}

	/**
	 * Clicks are not passed on to any listener.
	 */
	@Override
	public final void onClicked() {
	}

	/**
	 * Destroy is not passed on to any listener.
	 */
	@Override
	public final void onDestroy() {
	}
}
