/*
 * Callback contract for an interstitial ad's error or display; takes model.Ad, not ads.Ad.
 */
package adcore;

import error.AdError;
import model.Ad;

public interface InterstitialAdListener {
	void onError(Ad ad, AdError error);

	void onDisplayed(Ad ad);
}
