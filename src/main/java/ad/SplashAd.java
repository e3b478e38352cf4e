/*
 * A plug-in splash ad, reached through its handle.
 */
package ad;

import proxy.AdProxy;

public final class SplashAd extends BaseAd {

    public SplashAd(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
