/*
 * The operations a native adapter must offer: load, schedule a show, close, and report shown.
 */
package adapter;

public interface NativeAdapter {
    boolean isShow();

    void closeAd();

    void loadAd();

    void scheduleShow();
}
