/*
 * LoadedAd reports render failures here too.
 */
package sdk;

/**
 * Stand-in for the ad network's load callback (see README): what a request answers.
 */
public interface LoadCallback {
    void onLoaded(LoadedAd ad);

    void onLoadFailed(LoadError error);

    /**
     * The loaded ad could not be drawn into the container it was shown in.
     */
    void onRenderFailed(LoadError error);
}
