/*
 * The callbacks of a native wrapper, plus an optional layout for its host.
 */
package callbacks;

import android.widget.FrameLayout;

import ads.AdCallbacks;

public final class NativeCallbacks extends AdCallbacks {

    /**
     * The layout params for the native host, or null to keep the host's own.
     */
    public FrameLayout.LayoutParams layoutParams;
}
