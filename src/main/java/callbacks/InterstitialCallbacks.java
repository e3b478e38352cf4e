/*
 * The callbacks of an interstitial wrapper.
 */
package callbacks;

import ads.AdCallbacks;

public final class InterstitialCallbacks extends AdCallbacks {
}
