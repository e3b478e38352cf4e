/*
 * Loads a self-rendered ad's placement and keeps the result. loadAd requests the placement read
 * from the owner's configuration, with this as the callback. Success stores the loaded ad in
 * agent.adHolder; load or render failure becomes an error.AdError passed to the owner's onError
 * with the owner's ad.
 */
package com.leyun.xiaomiAdapter.ad;

import com.leyun.ads.AdType;

import agent.InterstitialAgent;
import app.fenmenix.BaseAd;
import error.AdError;
import loader.AdRequests;
import sdk.LoadCallback;
import sdk.LoadError;
import sdk.LoadedAd;

/**
 * Loads a fenmenix ad's placement from the network. agent holds the loaded ad, and a failure
 * reaches the ad's onError.
 */
public final class MiAdLoader implements LoadCallback {

    public final BaseAd owner;
    /**
     * Empty until onLoaded stores an ad; the fenmenix code reads the loaded ad from here.
     */
    public final InterstitialAgent agent = new InterstitialAgent();

    public MiAdLoader(BaseAd owner) {
        this.owner = owner;
    }

    /**
     * The network's error as the listeners' AdError; extra, the network's detail, is left out.
     */
    public static AdError buildXiaomiAdapterError(int code, String message, String extra) {
        return new AdError(code, message);
    }

    public static String typeName(AdType adType) {
        return adType.name();
    }

    public void loadAd() {
        // Without a configured placement id, the request is made for "".
        AdRequests.load(owner.mapWrapper.opt("ad_placement_id", ""), this);
    }

    @Override
    public void onLoaded(LoadedAd ad) {
        // Success only stores the ad; no listener is told here.
        agent.adHolder.value = ad;
    }

    @Override
    public void onLoadFailed(LoadError error) {
        owner.onError(owner.ad, buildXiaomiAdapterError(error.code(), error.message(), error.extra()));
    }

    @Override
    public void onRenderFailed(LoadError error) {
        // Render failures reach the owner exactly as load failures do.
        onLoadFailed(error);
    }
}
