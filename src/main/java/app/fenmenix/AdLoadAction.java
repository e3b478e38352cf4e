/*
 * Callback for NativeInterstitialAd whose behaviour depends on type. As an Action it picks which
 * error consumer receives the listener. As a Consumer it either starts filling the overlay with a
 * loaded ad or reports an event to an InterstitialAdListener. As a Mapper it runs beforeShow.
 */
package app.fenmenix;

import adcore.InterstitialAdListener;
import checks.Checks;
import error.AdError;
import functional.Action;
import functional.Consumer;
import functional.Mapper;
import util.ValueHolder;

public final class AdLoadAction implements Mapper, Consumer, Action {

    public final int type;
	public final NativeInterstitialAd owner;

	public AdLoadAction(NativeInterstitialAd owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Type 2 (no ad loaded) becomes NOT_READY through type 4; type 3 and every other type
		// become SHOW_FAILED through types 6 or 7.
		switch (type) {
			case 2:
				owner.dispatcher.listener.ifPresent(new AdLoadAction(owner, 4));
				break;
			case 3:
				owner.dispatcher.listener.ifPresent(new AdLoadAction(owner, 6));
				break;
			default:
				owner.dispatcher.listener.ifPresent(new AdLoadAction(owner, 7));
				break;
		}
	}

	@Override
	public final void accept(Object obj) {
		switch (type) {
			case 1: {
				Checks.checkNotNull(obj);

				// With no overlay, type 3 leads to SHOW_FAILED; otherwise ContainerAction type 0
				// fills the overlay.
				ValueHolder holder = owner.containerHolder;
                holder.ifAbsent(new AdLoadAction(owner, 3));
                holder.ifPresent(new ContainerAction(owner, 0));
				break;
			}
			case 4:
				((InterstitialAdListener) obj).onError(owner.ad, AdError.NOT_READY);
				break;
			case 6:
				((InterstitialAdListener) obj).onError(owner.ad, AdError.SHOW_FAILED);
				break;
			case 7:
				((InterstitialAdListener) obj).onError(owner.ad, AdError.SHOW_FAILED);
				break;
			// Types 1, 4, 6 and 7 are handled above, so any other type reports the ad as
			// displayed.
			default:
				((InterstitialAdListener) obj).onDisplayed(owner.ad);
				break;
		}
	}

	@Override
	public final Object apply(Object obj) {
		Checks.checkNotNull(obj);
		// This always returns null; only the side effect of beforeShow matters.
		owner.beforeShow();
		return null;
	}

}
