/*
 * A plug-in reward video ad, reached through its handle.
 */
package ad;

import proxy.AdProxy;

public final class RewardVideoAd extends BaseAd {

    public RewardVideoAd(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
