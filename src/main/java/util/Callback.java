/*
 * A completion hook with no arguments and no result.
 */
package util;

public interface Callback {
    void onFinish();
}
