/*
 * The base of the self-rendered ads. The constructor builds a MiAdLoader owned by this ad, which
 * stores a loaded ad in its agent and reports failures back through onError. A subclass's
 * selectContainer fills adContainerHolder with the layout to show in, and beforeShow reports each
 * show request.
 */
package app.fenmenix;

import android.app.Activity;

import model.Ad;
import model.CallbackDispatcher;
import error.AdError;
import util.ValueHolder;

import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.statistics.ReportEventFactory;
import com.leyun.core.tool.MapWrapper;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;

/**
 * What the self-rendered ads share: loader loads the ad, and selectContainer() puts the layout to
 * show it in into adContainerHolder.
 */
public abstract class BaseAd {

	public final Activity activity;
	public final MapWrapper mapWrapper;
	public final CallbackDispatcher dispatcher;
	public final Ad ad;
	public final MiAdLoader loader;
	/**
	 * Stays empty until selectContainer fills it.
	 */
	public final ValueHolder adContainerHolder = new ValueHolder();

	public BaseAd(Activity activity, MapWrapper mapWrapper, CallbackDispatcher dispatcher, Ad ad) {
		this.activity = activity;
		this.mapWrapper = mapWrapper;
		this.dispatcher = dispatcher;
		this.ad = ad;
		// The loader keeps this ad as its owner and reads mapWrapper and ad from it, so both are
		// assigned before it is built.
		this.loader = new MiAdLoader(this);
	}

	/**
	 * Runs just before each show: the show request is reported.
	 */
	public final void beforeShow() {
		// Reports on every call, so each show request is counted, shown or not.
		ReportEventFactory.make().onEvent("show_request");
	}

	/**
	 * The layout's root, or null when it cannot be inflated as a SelfRenderAdContainer.
	 */
	public final SelfRenderAdContainer inflateContainer(int layout) {
		try {
			// Inflating with a null root returns the layout's own root, unattached. A root of
			// another type makes the cast throw ClassCastException, which is caught here and
			// turned into null.
			return (SelfRenderAdContainer) activity.getLayoutInflater().inflate(layout, null);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public abstract void selectContainer();

	public abstract void onError(Ad ad, AdError error);
}
