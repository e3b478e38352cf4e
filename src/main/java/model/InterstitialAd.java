/*
 * Marker Ad type with no members, passed to the native interstitial.
 */
package model;

public class InterstitialAd implements Ad {
}
