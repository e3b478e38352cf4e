/*
 * What a network interstitial's listener hears, from load to dismissal.
 */
package core;

import ads.Ad;
import error.AdError;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onDisplayed(Ad ad);

    void onAdClicked(Ad ad);

    void onDismissed(Ad ad);

    void onError(Ad ad, AdError error);
}
