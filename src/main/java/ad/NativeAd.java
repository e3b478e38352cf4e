/*
 * A plain plug-in native ad, reached through its handle.
 */
package ad;

import proxy.AdProxy;

public final class NativeAd extends NativeAdBase {

    public NativeAd(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
