/*
 * What the app can do with a self-rendered interstitial: load, show, and read its state and
 * dispatcher.
 */
package api;

import dispatch.InterstitialAdDispatcher;

public interface InterstitialAdController {
	void loadAd();

	void show();

	boolean isShow();

	InterstitialAdDispatcher getDispatcher();
}
