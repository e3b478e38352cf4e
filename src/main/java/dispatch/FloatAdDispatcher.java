/*
 * The dispatcher type for float ads.
 */
package dispatch;

import model.CallbackDispatcher;

public final class FloatAdDispatcher extends CallbackDispatcher {
}
