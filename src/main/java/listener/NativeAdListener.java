/*
 * What a network native ad's listener hears, from load to close.
 */
package listener;

import ads.Ad;
import error.AdError;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onDisplayed(Ad ad);

    void onAdClicked(Ad ad);

    void onClose(Ad ad);

    void onError(Ad ad, AdError error);
}
