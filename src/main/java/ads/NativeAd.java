/*
 * Memberless class giving native ads the empty ads.Ad marker type.
 */
package ads;

public class NativeAd implements Ad {
}
