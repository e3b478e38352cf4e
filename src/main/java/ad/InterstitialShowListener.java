/*
 * Hears the events of a plug-in interstitial while it is shown.
 */
package ad;

public interface InterstitialShowListener {
    void onClicked();

    void onDestroy();

    void onShowSuccess();

    void onShowFailure(AdError error);

    void onClosed();
}
