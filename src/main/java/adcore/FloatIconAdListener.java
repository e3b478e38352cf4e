/*
 * Callback contract reporting a float icon ad's error; takes model.Ad, not ads.Ad.
 */
package adcore;

import error.AdError;
import model.Ad;

public interface FloatIconAdListener {
	void onError(Ad ad, AdError error);
}
