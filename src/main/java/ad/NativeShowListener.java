/*
 * Hears the events of a plug-in native ad while it is shown.
 */
package ad;

public interface NativeShowListener {
    void onClicked();

    void onDestroy();

    void onShowSuccess();

    void onShowFailure(AdError error);

    void onClosed();
}
