/*
 * Hears the events of a splash while it is shown.
 */
package ad;

public interface SplashShowListener {
    void onClicked();

    void onShowSuccess();

    void onShowFailure(AdError error);

    void onClosed();
}
