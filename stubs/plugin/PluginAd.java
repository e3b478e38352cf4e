/*
 * Acts as both the request's load callback and the shown ad's interaction callback. Load results
 * go to the Function given to load(), and every display event goes to the one given to show(), so
 * show() has to come before any interaction event.
 */
package plugin;

import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import loader.AdRequests;
import sdk.InteractionCallback;
import sdk.LoadCallback;
import sdk.LoadError;
import sdk.LoadedAd;

/**
 * Stand-in for the ad plug-in (see README). load() requests an ad of a type (1 splash, 2 banner,
 * 3 and 4 interstitial, 5 reward, 6 native, 7 native template) from the ad-network stand-in and
 * answers the callback with Object[]{event, arg}. Its ads are reached by name, through reflection:
 * getAdType(), requiresContainer() and show(params, callback).
 */
public final class PluginAd implements LoadCallback, InteractionCallback {

    public final int adType;
    public final Function loadCallback;
    public LoadedAd loadedAd;
    public Function showCallback;
    public Object activity;

    public PluginAd(int adType, Function loadCallback) {
        this.adType = adType;
        this.loadCallback = loadCallback;
    }

    public static void load(int adType, String placementId, Function callback) {
        AdRequests.load(placementId, new PluginAd(adType, callback));
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Every ad of the stand-in is drawn into the "container" of its params.
     */
    public boolean requiresContainer() {
        return true;
    }

    public void show(Map params, Function callback) {
        showCallback = callback;
        activity = params.get("activity");
        ViewGroup container = (ViewGroup) params.get("container");
        if (container == null) {
            onRenderFailed(new LoadError(3, "there is no container to show in", loadedAd.placementId));
        } else {
            loadedAd.show(container, this);
        }
    }

    @Override
    public void onLoaded(LoadedAd ad) {
        loadedAd = ad;
        loadCallback.apply(new Object[]{"onLoadSuccess", Collections.singletonList(this)});
    }

    @Override
    public void onLoadFailed(LoadError error) {
        loadCallback.apply(new Object[]{"onLoadFailure", errorMap(error)});
    }

    @Override
    public void onRenderFailed(LoadError error) {
        showCallback.apply(new Object[]{"onShowFailuer", errorMap(error)});
    }

    @Override
    public void onShown() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("adView", loadedAd.view);
        extras.put("adActivity", activity);
        showCallback.apply(new Object[]{"onShowSuccess", extras});
    }

    @Override
    public void onClicked() {
        showCallback.apply(new Object[]{"onClicked", null});
    }

    /**
     * A reward ad earns its reward when closed. A closed ad is destroyed.
     */
    @Override
    public void onClosed() {
        if (adType == 5) {
            showCallback.apply(new Object[]{"onReward", null});
        }
        showCallback.apply(new Object[]{"onClosed", null});
        loadedAd.destroy();
    }

    @Override
    public void onDestroy() {
        showCallback.apply(new Object[]{"onDestroy", null});
    }

    public static Map<String, Object> errorMap(LoadError error) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", error.code());
        map.put("message", error.message());
        return map;
    }
}
