/*
 * A plug-in interstitial ad, reached through its handle.
 */
package ad;

import proxy.AdProxy;

public final class InterstitialAd extends BaseAd {

    public InterstitialAd(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
