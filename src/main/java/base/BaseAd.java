/*
 * The state every ad-network wrapper holds: its activity, configuration, the app's ad object and
 * its callbacks. Subclasses expose their callbacks through getCallbacks.
 */
package base;

import android.app.Activity;

import com.leyun.core.tool.MapWrapper;

import ads.Ad;
import ads.AdCallbacks;
import holder.Holder;

/**
 * What every ad-network wrapper holds: its activity, configuration, the app's ad object and
 * callbacks. ready is true while loaded content waits to be shown.
 */
public abstract class BaseAd {

    public final Activity activity;
    public final MapWrapper mapWrapper;
    public final Ad ad;
    public final AdCallbacks callbacks;
    /**
     * Starts false; nothing here sets it.
     */
    public boolean ready;
    /**
     * Starts empty.
     */
    public final Holder loadCallback = new Holder();

    public BaseAd(Activity activity, MapWrapper mapWrapper, Ad ad, AdCallbacks callbacks) {
        this.activity = activity;
        this.mapWrapper = mapWrapper;
        this.ad = ad;
        this.callbacks = callbacks;
    }

    public abstract AdCallbacks getCallbacks();
}
