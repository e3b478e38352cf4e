/*
 * The common type for plain and template native ads.
 */
package ad;

import proxy.AdProxy;

/**
 * A native ad, plain or from a template.
 */
public abstract class NativeAdBase extends BaseAd {

    public NativeAdBase(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
