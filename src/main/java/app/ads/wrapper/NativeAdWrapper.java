/*
 * Drives a native ad shown in a FrameLayout host placed in the activity's ad layout. loadAd
 * creates that host on first use and attaches it through NativeEventConsumer.apply. Then, if no
 * request is running, it inflates the container and requests an ad. onLoaded stores the content;
 * scheduleShow checks the state, sizes the host and binds the content into it. A click, a close or
 * a render failure posts a NativeDelayTask that calls closeAd.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;

import ads.NativeAd;
import adapter.NativeAdapter;
import callbacks.NativeCallbacks;
import config.PlacementConfig;
import holder.Holder;
import loader.AdRequests;
import ops.ViewOps;
import sdk.LoadCallback;
import sdk.LoadError;
import sdk.LoadedAd;

public final class NativeAdWrapper extends AdWrapperBase implements NativeAdapter {

    /**
     * Host view created in loadAd. scheduleShow clears and sizes it and passes it to
     * NativeBindAction, and isShow requires it to be present.
     */
    public final Holder nativeHolder = new Holder();

    public NativeAdWrapper(Activity activity, MapWrapper mapWrapper, NativeAd ad) {
        super(activity, mapWrapper, ad, new NativeCallbacks());
        loadCallback.value = this;
    }


    @Override
    public boolean isShow() {
        // Besides a host being present, the container's View.isShown must be true, which needs the
        // container and all its ancestors to be visible.
        return nativeHolder.isPresent() && ((FrameLayout) containerHolder.get()).isShown();
    }


    @Override
    public void closeAd() {
        // Every NativeDelayTask step calls this as well. Emptying contentHolder leaves
        // scheduleShow nothing to bind, while the container and host stay in their holders for the
        // next load.
        contentHolder.ifPresent(new ViewOps(6));
        contentHolder.value = null;

        containerHolder.ifPresent(new ViewOps(7));

        nativeHolder.ifPresent(new ViewOps(8));
    }


    @Override
    public NativeCallbacks getCallbacks() {
        return (NativeCallbacks) callbacks;
    }


    @Override
    public void loadAd() {
        Activity activity = this.activity;
        // The host is set up on every call, even during a request. The first call creates it, and
        // apply (code 8) adds it to the ad layout while it has no parent; ViewOps(9) is applied to
        // the result.
        if (nativeHolder.value == null) {
            nativeHolder.value = new FrameLayout(activity);
        }
        nativeHolder.map(new NativeEventConsumer(this, 8)).ifPresent(new ViewOps(9));

        // Only the request part is skipped while the flag is set; onLoaded, onLoadFailed and
        // onRenderFailed clear the flag.
        if (!loadingFlag.get()) {
            loadingFlag.set(true);
            View view = activity.getLayoutInflater().inflate(R.layout.native_template_native_container, null);
            if (containerHolder.value == null) {
                containerHolder.value = (SelfRenderAdContainer) view;
            }
            containerHolder.ifPresent(new ViewOps(10));

            String placementId = PlacementConfig.getInstance().resolve(this.getPlacementId());

            AdRequests.load(placementId, (LoadCallback) loadCallback.value);
        }
    }


    @Override
    public void onClicked() {
        ready = false;

        // onAdClicked goes out first (code 2), then closeAd is posted 1000 ms later (code 3, which
        // gives step 2).
        getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 2));

        containerHolder.ifPresent(new NativeEventConsumer(this, 3));
    }


    @Override
    public void onShown() {
        ready = false;

        getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 0));
    }


    @Override
    public void onClosed() {
        ready = false;

        // closeAd is posted 100 ms later (code 4) and onClose is sent at once (code 5).
        containerHolder.ifPresent(new NativeEventConsumer(this, 4));
        getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 5));
    }


    @Override
    public void onLoadFailed(LoadError error) {
        loadingFlag.set(false);
        ready = false;
        // Clearing the flag allows a retry; the error is reported through NativeErrorConsumer code
        // 1.
        getCallbacks().listener.ifPresent(new NativeErrorConsumer(this, error, 1));
    }


    @Override
    public void onDestroy() {
        ready = false;
    }


    @Override
    public void onRenderFailed(LoadError error) {
        loadingFlag.set(false);
        ready = false;
        // A render failure also posts closeAd after 100 ms (code 6, which gives step 1) before
        // reporting the error with code 0.
        containerHolder.ifPresent(new NativeEventConsumer(this, 6));
        getCallbacks().listener.ifPresent(new NativeErrorConsumer(this, error, 0));
    }


    @Override
    public void onLoaded(LoadedAd loadedAd) {
        loadingFlag.set(false);
        ready = true;

        contentHolder.value = loadedAd;

        // Only the listener is told; nothing is shown until scheduleShow.
        getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 1));
    }


    @Override
    public void scheduleShow() {
        // Code 9 reports NOT_READY. This happens when nothing has loaded, or when the content was
        // already bound or cleared by a callback.
        if (!ready) {
            getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 9));
            return;
        }
        // Code 10 reports ALREADY_SHOWN, so content that is already visible is not bound a second
        // time.
        if (isShow()) {
            getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 10));
            return;
        }

        if (nativeHolder.value == null) {
            // Code 14 reaches the default case and reports NO_CONTAINER, but the method still goes
            // on to the two calls below.
            getCallbacks().listener.ifPresent(new NativeEventConsumer(this, 14));
        }

        // The order matters: code 12 empties the host and sets its layout params before code 13
        // binds the content into it.
        nativeHolder.ifPresent(new NativeEventConsumer(this, 12));
        nativeHolder.ifPresent(new NativeEventConsumer(this, 13));
    }
}
