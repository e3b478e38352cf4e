/*
 * A template-rendered plug-in native ad, reached through its handle.
 */
package ad;

import proxy.AdProxy;

public final class NativeTemplateAd extends NativeAdBase {

    public NativeTemplateAd(AdProxy handle, int adType) {
        super(handle, adType);
    }
}
