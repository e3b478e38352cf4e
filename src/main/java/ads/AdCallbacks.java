package ads;

import holder.Holder;

/**
 * listener holds the app's listener for the ad.
 */
public class AdCallbacks {
    public final Holder listener = new Holder();
}
