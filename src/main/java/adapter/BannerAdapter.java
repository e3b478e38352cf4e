/*
 * The operations a banner adapter must offer: load and close.
 */
package adapter;

public interface BannerAdapter {
    void loadAd();

    void closeAd();
}
