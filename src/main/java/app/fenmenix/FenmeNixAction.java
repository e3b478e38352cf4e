/*
 * Callback for the float icon ad, keyed by type. apply, used with type 1 in show, detaches the
 * container, sizes it as a square and adds it to the activity layer. As an Action, types 5 and 6
 * turn a missing layer or layout into SHOW_FAILED. As a Consumer it calls onError with NOT_READY
 * or SHOW_FAILED, or logs a display event.
 */
package app.fenmenix;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import adcore.ContainerFinder;
import adcore.FloatIconAdListener;
import error.AdError;
import functional.Action;
import functional.Consumer;
import functional.Mapper;

import com.leyun.core.statistics.ReportEventFactory;
import com.leyun.core.view.FloatContainer;

public final class FenmeNixAction implements Consumer, Mapper, Action {

    public final int type;
	public final AbstractFenmeNix owner;

	public FenmeNixAction(AbstractFenmeNix owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Type 5 reports through type 8 and any other type through type 10; both end in
		// SHOW_FAILED.
		switch (type) {
			case 5:
				owner.dispatcher.listener.ifPresent(new FenmeNixAction(owner, 8));
				break;
			default:
				owner.dispatcher.listener.ifPresent(new FenmeNixAction(owner, 10));
				break;
		}
	}

	@Override
	public final void accept(Object obj) {
		switch (type) {
			case 0:
				((FloatIconAdListener) obj).onError(owner.ad, AdError.NOT_READY);
				break;
			case 7:
				((FloatIconAdListener) obj).onError(owner.ad, AdError.NOT_READY);
				break;
			case 8:
				((FloatIconAdListener) obj).onError(owner.ad, AdError.SHOW_FAILED);
				break;
			case 10:
				((FloatIconAdListener) obj).onError(owner.ad, AdError.SHOW_FAILED);
				break;
			// Any type without an error branch logs the s_floatIcon statistics event instead of
			// calling the listener.
			default:
				ReportEventFactory.make().onEvent("s_floatIcon");
				break;
		}
	}

	@Override
	public final Object apply(Object obj) {
        FloatContainer container = (FloatContainer) obj;

        // The view must leave its old parent first, because ViewGroup.addView throws when the
        // child already has a parent.
        ViewParent parent = container.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(container);
        }

        // The float icon takes a fifth of the shorter screen side
        Activity activity = owner.activity;
        int minWindowLength = Math.min(
                activity.getWindowManager().getDefaultDisplay().getWidth(),
                activity.getWindowManager().getDefaultDisplay().getHeight()
        );
        // Example: a 1080x2340 display gives a minimum of 1080, and 1080 * 0.2 = 216, so the icon
        // is 216x216; the cast drops any fraction.
        int length = (int) (minWindowLength * 0.2f);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(length, length);

        ViewGroup adContainer = ContainerFinder.findContainer(activity, 1);
        if (adContainer != null) {
            adContainer.addView(container, params);
            return container;
        }

        // A null result tells show that no layer was found, and the container then stays detached.
        return null;
	}

}
