/*
 * The operations an interstitial adapter must offer: load, schedule a show, and report shown.
 */
package adapter;

public interface InterstitialAdapter {
    boolean isShow();

    void loadAd();

    void scheduleShow();
}
