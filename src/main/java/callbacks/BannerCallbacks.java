/*
 * The callbacks of a banner wrapper.
 */
package callbacks;

import ads.AdCallbacks;

public final class BannerCallbacks extends AdCallbacks {
}
