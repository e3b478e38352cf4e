/*
 * Hears whether a plug-in banner load produced an ad.
 */
package ad;

public interface BannerLoadListener {
    void onLoadSuccess(BannerAd ad);

    void onLoadFailure(AdError error);
}
