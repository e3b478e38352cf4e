/*
 * Runs one of several small actions picked by type, using first and second as its operands.
 */
package app.fenmenix;

import android.view.View;
import android.view.ViewGroup;

import adcore.FloatIconAdListener;
import adcore.InterstitialAdListener;
import error.AdError;
import functional.Consumer;

/**
 * run(): 15 removes view second from parent first. accept(): 9 tells a float icon's listener,
 * 12 a native interstitial's, the error second for the ad first.
 */
public final class MultiAction implements Runnable, Consumer {

	public final int type;
	public final Object first;
	public final Object second;

	public MultiAction(int type, Object first, Object second) {
		this.type = type;
		this.first = first;
		this.second = second;
	}

	/**
	 * Never checks type: first must be a ViewGroup and second a View within it.
	 */
	@Override
	public final void run() {
		((ViewGroup) first).removeView((View) second);
	}

	@Override
	public final void accept(Object obj) {
		// For type 9, first must be a fenmenix BaseAd and second an error.AdError; every other
		// type takes the interstitial listener branch.
		switch (type) {
			case 9:
				((FloatIconAdListener) obj).onError(((BaseAd) first).ad, (AdError) second);
				break;
			default:
				((InterstitialAdListener) obj).onError(((BaseAd) first).ad, (AdError) second);
				break;
		}
	}
}
