/*
 * PluginAd forwards each of these to its show callback.
 */
package sdk;

/**
 * Stand-in for the ad network's interaction callback (see README): what a shown ad reports.
 */
public interface InteractionCallback {
    void onClicked();

    void onShown();

    void onClosed();

    void onDestroy();
}
