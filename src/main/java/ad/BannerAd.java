/*
 * A plug-in banner ad, reached through its handle.
 */
package ad;

import proxy.AdProxy;

public final class BannerAd extends BaseAd {

    public BannerAd(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
