/*
 * Binds a native ad. The container given to accept is added to host, then the held LoadedAd is
 * shown in it with the wrapper passed along.
 */
package render;

import android.widget.FrameLayout;

import app.ads.wrapper.NativeAdWrapper;
import functional.Consumer;
import sdk.LoadedAd;

/**
 * Puts the native container into the host and shows the loaded ad in it.
 */
public final class NativeBindAction implements Consumer {

    public final NativeAdWrapper owner;
    public final FrameLayout host;
    public final LoadedAd loadedAd;

    public NativeBindAction(NativeAdWrapper owner, FrameLayout host, LoadedAd loadedAd) {
        this.owner = owner;
        this.host = host;
        this.loadedAd = loadedAd;
    }

    @Override
    public void accept(Object o) {
        FrameLayout container = (FrameLayout) o;
        // There is no parent check here, so the container must be detached before each bind or
        // addView throws.
        host.addView(container);
        loadedAd.show(container, owner);
    }
}
