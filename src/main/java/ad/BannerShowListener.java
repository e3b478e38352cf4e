/*
 * Hears the events of a plug-in banner while it is shown.
 */
package ad;

public interface BannerShowListener {
    void onClicked();

    void onDestroy();

    void onShowSuccess();

    void onShowFailure(AdError error);

    void onClosed();
}
