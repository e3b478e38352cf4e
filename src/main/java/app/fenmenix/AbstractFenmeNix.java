/*
 * Base for a floating icon ad. A FloatContainer made in the constructor is sized and attached to
 * an activity layer when shown, and an ad layout that subclasses pick in selectContainer is bound
 * into it. show relies on loadAd having filled the loader's ad holder. Failures reach the
 * dispatcher's listener as NOT_READY or SHOW_FAILED through FenmeNixAction. hide detaches the
 * container, so a later show can attach it again; containerHolder is shared by show, hide and
 * isShow.
 */
package app.fenmenix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import api.FloatAdController;
import dispatch.FloatAdDispatcher;
import error.AdError;
import model.Ad;
import model.FloatIconAd;
import util.ValueHolder;

import com.leyun.core.tool.MapWrapper;
import com.leyun.core.view.FloatContainer;

public abstract class AbstractFenmeNix extends BaseAd implements FloatAdController {

	public final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	public final ValueHolder containerHolder = new ValueHolder();

	public AbstractFenmeNix(Activity activity, MapWrapper configuration, FloatIconAd ad) {
		super(activity, configuration, new FloatAdDispatcher(), ad);
        containerHolder.value = new FloatContainer(activity);
	}

	@Override
	public final void hide() {
		Object obj = containerHolder.value;
		if (obj != null) {
			FloatContainer container = (FloatContainer) obj;
			// The container is hidden first and then removed from its parent if it has one, so a
			// container that was never attached is only set to GONE.
			container.setVisibility(View.GONE);
			ViewParent parent = container.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(container);
			}
		}
	}

	@Override
	public final void show() {
		// After beforeShow, a present listener receives NOT_READY through FenmeNixAction type 0
		// when nothing is loaded; else the container is attached and the ad bound into it.
		beforeShow();
		if (!loader.agent.adHolder.isPresent()) {
			dispatcher.listener.ifPresent(new FenmeNixAction(this, 0));
			return;
		}
		// FenmeNixAction type 1 detaches the container from any old parent, sizes it and adds it
		// to the layer, and returns null when no layer exists.
		ValueHolder attached = containerHolder.map(new FenmeNixAction(this, 1));
		// With no ad layer type 5, and with no layout type 6, reports SHOW_FAILED.
		attached.ifAbsent(new FenmeNixAction(this, 5));
		if (attached.isPresent()) {
			// selectContainer must run before adContainerHolder is read, because subclasses fill
			// that holder there.
			selectContainer();
			adContainerHolder.ifAbsent(new FenmeNixAction(this, 6));
			// ViewCallbackFunction type 9 takes the ad layout out of its current parent, so
			// ViewBindAction can bind it into the freshly attached container.
			adContainerHolder.map(new ViewCallbackFunction(9)).ifPresent(new ViewBindAction(this, null, (FloatContainer) attached.value, 1));
		}
    }

	@Override
	public final void onError(Ad ad, AdError error) {
		// Loader errors are forwarded to the listener through MultiAction type 9 together with the
		// error.
		dispatcher.listener.ifPresent(new MultiAction(9, this, error));
    }

	@Override
	public final FloatAdDispatcher getDispatcher() {
		return (FloatAdDispatcher) dispatcher;
	}

	@Override
	public final boolean isShow() {
		// True only while a container exists and Android reports it as shown, which needs the
		// container and all of its ancestors to be visible.
		return containerHolder.isPresent() && ((FloatContainer) containerHolder.get()).isShown();
	}

    @Override
    public final void loadAd() {
		loader.loadAd();
    }
}
