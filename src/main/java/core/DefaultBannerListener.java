/*
 * The load and error events every banner listener hears.
 */
package core;

import ads.Ad;
import error.AdError;

public interface DefaultBannerListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
