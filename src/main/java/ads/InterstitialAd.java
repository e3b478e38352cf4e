/*
 * Memberless class giving interstitial ads the empty ads.Ad marker type.
 */
package ads;

public class InterstitialAd implements Ad {
}
