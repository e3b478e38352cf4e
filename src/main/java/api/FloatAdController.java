/*
 * What the app can do with a float ad: load, show, hide, and read its state and dispatcher.
 */
package api;

import dispatch.FloatAdDispatcher;

public interface FloatAdController {
	void loadAd();

	void show();

	void hide();

	boolean isShow();

	FloatAdDispatcher getDispatcher();
}
