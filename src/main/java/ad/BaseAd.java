/*
 * A loaded plug-in ad of a numbered type. Every operation goes through handle: requiresContainer
 * asks the plug-in, setContainer stores the view in handle.params, and show passes those params
 * with a kind-0 AdCallback.
 */
package ad;

import android.widget.FrameLayout;

import proxy.AdProxy;

/**
 * A loaded plug-in ad of a numbered type. handle reaches the plug-in's ad.
 */
public class BaseAd {

    public final AdProxy handle;
    public final int adType;

    public BaseAd(AdProxy handle, int adType) {
        this.handle = handle;
        this.adType = adType;
    }

    public final boolean requiresContainer() {
        // The result is unboxed, so the plug-in must answer with a non-null Boolean.
        return (Boolean) handle.call("requiresContainer");
    }

    public final void setContainer(FrameLayout container) {
        // Only stores the container; it takes effect at show, which passes these same params.
        handle.params.put("container", container);
    }

    /**
     * Shows the ad; its events reach listener, an AdProxy of a show kind.
     */
    public final void show(AdProxy listener) {
        handle.call("show", handle.params, new AdCallback(0, listener));
    }
}
