/*
 * Hears whether a plug-in reward video load produced an ad.
 */
package ad;

public interface RewardLoadListener {
    void onLoadSuccess(RewardVideoAd ad);

    void onLoadFailure(AdError error);
}
