/*
 * Hears whether a plug-in native load produced an ad.
 */
package ad;

public interface NativeLoadListener {
    void onLoadSuccess(NativeAdBase ad);

    void onLoadFailure(AdError error);
}
