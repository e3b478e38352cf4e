/*
 * Single-method hook that applies window flags to the given activity.
 */
package app.window;

import android.app.Activity;

public interface WindowFlagSetter {
   void applyWindowFlags(Activity activity);
}
