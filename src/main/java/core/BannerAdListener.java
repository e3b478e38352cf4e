/*
 * The banner listener, adding click, shown and close to load and error.
 */
package core;

import ads.Ad;

public interface BannerAdListener extends DefaultBannerListener {
    void onAdClicked(Ad ad);

    void onShown(Ad ad);

    void onClose(Ad ad);
}
