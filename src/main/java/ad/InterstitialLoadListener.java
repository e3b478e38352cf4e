/*
 * Hears whether a plug-in interstitial load produced an ad.
 */
package ad;

public interface InterstitialLoadListener {
    void onLoadSuccess(InterstitialAd ad);

    void onLoadFailure(AdError error);
}
