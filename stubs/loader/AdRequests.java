/*
 * Nothing answers until the main looper runs the posted request, and the answer then comes on that
 * thread.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import sdk.LoadCallback;
import sdk.LoadError;
import sdk.LoadedAd;

/**
 * Stand-in for the ad network's ad request (see README). A request answers later on the main
 * looper: an ad for the placement, or an error when the placement id is empty.
 */
public final class AdRequests implements Runnable {

    public final String placementId;
    public final LoadCallback callback;

    public AdRequests(String placementId, LoadCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    public static void load(String placementId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new AdRequests(placementId, callback));
    }

    @Override
    public void run() {
        if (placementId.isEmpty()) {
            callback.onLoadFailed(new LoadError(1, "no placement id", placementId));
        } else {
            callback.onLoaded(new LoadedAd(placementId, callback));
        }
    }
}
