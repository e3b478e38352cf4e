/*
 * The dispatcher type for self-rendered interstitials.
 */
package dispatch;

import model.CallbackDispatcher;

public final class InterstitialAdDispatcher extends CallbackDispatcher {
}
