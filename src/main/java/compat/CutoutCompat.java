/*
 * Lets an activity's window lay out into the display cutout on the short edges, on API 28 and
 * later.
 */
package compat;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import app.window.WindowFlagSetter;

/**
 * On API 28 and up, lets the window lay out into the display cutout on the short edges.
 */
public final class CutoutCompat implements WindowFlagSetter {

   public final int type;

   public CutoutCompat(int type) {
      this.type = type;
   }

   @Override
   public final void applyWindowFlags(Activity activity) {
      // Below API 28 the window is left unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         Window window = activity.getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         // The changed attributes are set back so the window applies them.
         window.setAttributes(attributes);
      }
   }
}
