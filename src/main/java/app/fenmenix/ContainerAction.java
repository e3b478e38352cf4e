/*
 * Fills the interstitial overlay with the ad layout. Type 0 clears the overlay, lets the owner
 * choose a layout and binds it. If no layout was chosen, AdLoadAction type 5 runs into type 7,
 * which reports SHOW_FAILED.
 */
package app.fenmenix;

import android.widget.FrameLayout;

import functional.Consumer;
import util.ValueHolder;

public final class ContainerAction implements Consumer {

    public final int type;
	public final NativeInterstitialAd owner;

	public ContainerAction(NativeInterstitialAd owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void accept(Object obj) {
		switch (type) {
			case 0: {
				FrameLayout container = (FrameLayout) obj;

				// The overlay is cleared first so that views from an earlier show don't pile up
				// under the new layout.
				container.removeAllViews();
				owner.selectContainer();

				ValueHolder holder = owner.adContainerHolder;
                holder.ifAbsent(new AdLoadAction(owner, 5));
                holder.map(new ViewCallbackFunction(9)).ifPresent(new ViewBindAction(owner, null, container, 3));
				break;
			}
			default:
				// Any other type always fails
				throw new NullPointerException();
		}
	}

}
