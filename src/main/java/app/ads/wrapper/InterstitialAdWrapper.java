/*
 * Drives an interstitial ad. loadAd builds a centered container, resolves the placement id and
 * requests an ad with this wrapper as callback. onLoaded only stores the LoadedAd and tells the
 * listener; scheduleShow binds it later. A click, a close or a render failure posts an
 * InterstitialDelayTask on the container, which applies view operations after 100 ms or 1000 ms
 * and empties the stored content.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.leyun.ads.R;
import com.leyun.core.tool.MapWrapper;

import ads.InterstitialAd;
import adapter.InterstitialAdapter;
import callbacks.InterstitialCallbacks;
import config.PlacementConfig;
import holder.Holder;
import loader.AdRequests;
import ops.ViewOps;
import sdk.LoadCallback;
import sdk.LoadError;
import sdk.LoadedAd;

public final class InterstitialAdWrapper extends AdWrapperBase implements InterstitialAdapter {

    public InterstitialAdWrapper(Activity activity, MapWrapper mapWrapper, InterstitialAd ad) {
        super(activity, mapWrapper, ad, new InterstitialCallbacks());
        // loadAd casts this value back to LoadCallback, so it must be set before any load.
        loadCallback.value = this;
    }


    @Override
    public boolean isShow() {
        // The container is mapped through ViewOps(13), and a null result counts as not shown.
        Holder shown = containerHolder.map(new ViewOps(13));
        Object value = shown.value;
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }


    @Override
    public void loadAd() {
        // While a request is in flight this call does nothing; the three load and render callbacks
        // clear the flag again.
        if (!loadingFlag.get()) {
            loadingFlag.set(true);
            Activity activity = this.activity;
            View viewInters = activity.getLayoutInflater().inflate(R.layout.native_template_inters_container, null);

            // The template is wrapped in a new FrameLayout root. That root is what containerHolder
            // stores and what the event consumers cast to FrameLayout.
            ViewGroup root = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParamsInters = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int orientation = activity.getResources().getConfiguration().orientation;
            // In landscape the interstitial takes half of the screen width
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // For example, a display 2400 px wide gives (int)(2400 * 0.5f) = 1200 px. Portrait
                // keeps MATCH_PARENT width and WRAP_CONTENT height.
                layoutParamsInters.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.5f);
            }
            layoutParamsInters.gravity = Gravity.CENTER;
            root.addView(viewInters, layoutParamsInters);

            // Only the first root is stored. Roots built by later loads are not kept, and
            // ViewOps(14) is applied to the stored root.
            if (containerHolder.value == null) {
                containerHolder.value = root;
            }
            containerHolder.ifPresent(new ViewOps(14));

            String placementId = PlacementConfig.getInstance().resolve(this.getPlacementId());

            AdRequests.load(placementId, (LoadCallback) loadCallback.value);
        }
    }


    @Override
    public void scheduleShow() {
        // Binding happens only here, through the default case of InterstitialEventConsumer with
        // the stored LoadedAd. This method does not check ready first.
        contentHolder.ifPresent(new InterstitialEventConsumer(this, 7));
    }


    @Override
    public void onClicked() {
        ready = false;

        // onAdClicked goes out first (event 4). Teardown is then posted 1000 ms later (event 5,
        // which gives step 2).
        getCallbacks().listener.ifPresent(new InterstitialEventConsumer(this, 4));

        containerHolder.ifPresent(new InterstitialEventConsumer(this, 5));
    }


    @Override
    public void onShown() {
        ready = false;

        getCallbacks().listener.ifPresent(new InterstitialEventConsumer(this, 2));
    }


    @Override
    public void onClosed() {
        ready = false;

        // Teardown is posted 100 ms later (event 0) while onDismissed is sent at once (event 1).
        containerHolder.ifPresent(new InterstitialEventConsumer(this, 0));
        getCallbacks().listener.ifPresent(new InterstitialEventConsumer(this, 1));
    }


    @Override
    public void onLoadFailed(LoadError error) {
        loadingFlag.set(false);
        ready = false;
        // Clearing the flag lets a new loadAd request again; the error goes out through
        // InterstitialErrorConsumer code 0.
        getCallbacks().listener.ifPresent(new InterstitialErrorConsumer(this, error, 0));
    }


    @Override
    public void onDestroy() {
        ready = false;
    }


    @Override
    public void onRenderFailed(LoadError error) {
        loadingFlag.set(false);
        ready = false;
        // A render failure also posts teardown after 100 ms (event 3, which gives step 1).
        containerHolder.ifPresent(new InterstitialEventConsumer(this, 3));
        getCallbacks().listener.ifPresent(new InterstitialErrorConsumer(this, error, 1));
    }


    @Override
    public void onLoaded(LoadedAd loadedAd) {
        loadingFlag.set(false);
        ready = true;

        contentHolder.value = loadedAd;

        // Only the listener hears about the load. ready stays true until scheduleShow binds the
        // content or a later callback clears it.
        getCallbacks().listener.ifPresent(new InterstitialEventConsumer(this, 6));
    }


    @Override
    public InterstitialCallbacks getCallbacks() {
        return (InterstitialCallbacks) callbacks;
    }
}
