/*
 * Hears only a failed splash load; no success callback exists.
 */
package ad;

public interface SplashLoadListener {
    void onLoadFailure(AdError error);
}
