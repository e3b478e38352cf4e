/*
 * Drives a banner ad through load, bind and teardown. loadAd inflates a container, resolves the
 * placement id and starts a request with this wrapper as callback. onLoaded stores the LoadedAd,
 * tells the listener, then binds the content at once if the banner view is attached, or later
 * through attachListener. A click, a close or a render failure posts a BannerDelayTask on the
 * container, and that task calls release.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.view.View;

import com.leyun.ads.BannerAd;
import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;

import adapter.BannerAdapter;
import callbacks.BannerCallbacks;
import config.PlacementConfig;
import loader.AdRequests;
import ops.ViewOps;
import sdk.LoadCallback;
import sdk.LoadError;
import sdk.LoadedAd;

public final class BannerAdWrapper extends AdWrapperBase implements BannerAdapter {

    // The one attach listener, so loads while detached do not pile up listeners.
    public final BannerAttachListener attachListener = new BannerAttachListener(this);

    public BannerAdWrapper(Activity activity, MapWrapper mapWrapper, BannerAd ad) {
        super(activity, mapWrapper, ad, new BannerCallbacks());
        // loadAd casts loadCallback.value back to LoadCallback, so this must be set before the
        // first load.
        loadCallback.value = this;
    }


    /**
     * Every BannerDelayTask step ends here. contentHolder is emptied so the next onLoaded stores
     * fresh content, while containerHolder keeps its view for reuse by the next loadAd.
     */
    public final void release() {
        contentHolder.ifPresent(new ViewOps(6));
        contentHolder.value = null;

        containerHolder.ifPresent(new ViewOps(5));

        ((BannerAd) ad).removeAllViews();
    }


    @Override
    public BannerCallbacks getCallbacks() {
        return (BannerCallbacks) callbacks;
    }


    @Override
    public void loadAd() {
        if (!loadingFlag.get()) {
            loadingFlag.set(true);

            // A template is inflated on every load, but it is only kept when no container is
            // stored yet.
            View view = activity.getLayoutInflater().inflate(R.layout.native_template_native_container, null);
            if (containerHolder.value == null) {
                containerHolder.value = (SelfRenderAdContainer) view;
            }
            containerHolder.ifPresent(new ViewOps(4));

            // The raw id from the config is mapped through PlacementConfig before the request.
            String placementId = PlacementConfig.getInstance().resolve(this.getPlacementId());

            AdRequests.load(placementId, (LoadCallback) loadCallback.value);
        }
    }


    @Override
    public void onClicked() {
        ready = false;

        // The listener hears onAdClicked first (event 0). The container then posts a release that
        // runs 1000 ms later (event 1, which gives BannerDelayTask step 2).
        getCallbacks().listener.ifPresent(new BannerEventConsumer(this, 0));

        containerHolder.ifPresent(new BannerEventConsumer(this, 1));
    }


    @Override
    public void onShown() {
        ready = false;

        getCallbacks().listener.ifPresent(new BannerEventConsumer(this, 3));
    }


    @Override
    public void closeAd() {
        // Posts a release on the container 100 ms later (event 7). Unlike onClosed, it sends no
        // listener callback.
        containerHolder.ifPresent(new BannerEventConsumer(this, 7));
    }


    @Override
    public void onClosed() {
        ready = false;

        // The release is posted with a 100 ms delay (event 4) and onClose is sent at once (event
        // 5), so the listener runs before the views are torn down.
        containerHolder.ifPresent(new BannerEventConsumer(this, 4));
        getCallbacks().listener.ifPresent(new BannerEventConsumer(this, 5));
    }


    @Override
    public void onLoadFailed(LoadError error) {
        // Clearing the flag lets the next loadAd send a new request; the listener gets the
        // converted error through BannerErrorConsumer.
        loadingFlag.set(false);
        ready = false;
        getCallbacks().listener.ifPresent(new BannerErrorConsumer(this, error, 1));
    }


    @Override
    public void onDestroy() {
        ready = false;
    }


    @Override
    public void onRenderFailed(LoadError error) {
        loadingFlag.set(false);
        ready = false;
        // Unlike a load failure, a render failure also posts a release 100 ms later (event 2,
        // which gives step 0).
        containerHolder.ifPresent(new BannerEventConsumer(this, 2));
        getCallbacks().listener.ifPresent(new BannerErrorConsumer(this, error, 0));
    }


    @Override
    public void onLoaded(LoadedAd loadedAd) {
        loadingFlag.set(false);
        ready = true;

        contentHolder.value = loadedAd;

        // The listener hears onAdLoaded (event 6) before any binding is tried.
        getCallbacks().listener.ifPresent(new BannerEventConsumer(this, 6));
        if (!ready) {
            getCallbacks().listener.ifPresent(new BannerEventConsumer(this, 8));
        } else {
            BannerAd adView = (BannerAd) ad;
            // When the view is attached, event 9 binds the stored content into the container at
            // once, and ready becomes false again.
            if (adView.isAttachedToWindow()) {
                contentHolder.ifPresent(new BannerEventConsumer(this, 9));
            } else {
                // Binds the content once the banner view gets attached
                adView.removeOnAttachStateChangeListener(attachListener);
                adView.addOnAttachStateChangeListener(attachListener);
            }
        }
    }
}
