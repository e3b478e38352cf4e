/*
 * Concrete interstitial that inflates one fixed self-render layout on first use and reuses it on
 * later shows.
 */
package app.fenmenix;

import android.app.Activity;

import checks.Checks;
import model.InterstitialAd;

import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;

public final class NativeInterstitialAdImpl extends NativeInterstitialAd {

	public SelfRenderAdContainer adContainer;

	public NativeInterstitialAdImpl(Activity activity, MapWrapper configuration, InterstitialAd ad) {
		super(activity, configuration, ad);
		Checks.checkNotNull(activity);
		Checks.checkNotNull(configuration);
		Checks.checkNotNull(ad);
	}

	@Override
	public final void selectContainer() {
		// If inflation returns null, adContainer stays null, so the next call tries again while
		// adContainerHolder keeps its previous value.
		if (adContainer == null) {
			adContainer = inflateContainer(R.layout.native_inters_v11);
		}
		SelfRenderAdContainer container = adContainer;
		if (container != null) {
			adContainerHolder.value = container;
		}
	}

}
