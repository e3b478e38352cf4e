/*
 * Holds the state shared by the banner, interstitial and native wrappers: the ad type and
 * placement id read from the MapWrapper config, a loading flag, and holders for the container view
 * and the loaded ad.
 */
package app.ads.wrapper;

import android.app.Activity;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.Ad;
import ads.AdCallbacks;
import base.BaseAd;
import holder.Holder;
import sdk.InteractionCallback;
import sdk.LoadCallback;

public abstract class AdWrapperBase extends BaseAd implements LoadCallback, InteractionCallback {

    /**
     * Each subclass sets this in loadAd before requesting and clears it in onLoaded, onLoadFailed
     * and onRenderFailed, so a second loadAd during a request does nothing.
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);


    /**
     * Subclasses fill containerHolder only when it is empty, so the first container is reused by
     * every later load; contentHolder keeps the LoadedAd from onLoaded until a release or close
     * empties it.
     */
    public final Holder containerHolder = new Holder();
    public final Holder contentHolder = new Holder();


    public AdWrapperBase(Activity activity, MapWrapper mapWrapper, Ad ad, AdCallbacks callbacks) {
        super(activity, mapWrapper, ad, callbacks);
    }


    public final AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    public final String getPlacementId() {
        return mapWrapper.opt("ad_placement_id", "");
    }

    public final boolean hasPendingShow() {
        return ready;
    }
}
