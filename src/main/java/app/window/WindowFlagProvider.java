/*
 * Chooses the WindowFlagSetter once, when INSTANCE is created at class initialization. API 28 and
 * up get CutoutCompat(29), API 26 and 27 get a DisplayCutoutHelper mode picked by brand, and all
 * other devices get null.
 */
package app.window;

import android.os.Build;

import compat.CutoutCompat;

import device.DeviceInfo;

public final class WindowFlagProvider {
   public static final WindowFlagProvider INSTANCE = new WindowFlagProvider();
   public final WindowFlagSetter flagSetter;

   public WindowFlagProvider() {
      WindowFlagSetter setter;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         setter = new CutoutCompat(29);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // Brand matches are exact and case-sensitive; an unmatched brand leaves flagSetter null,
         // so callers must check it.
         if ("huawei".equals(DeviceInfo.current().brand)) {
            setter = new DisplayCutoutHelper(0);
         } else if ("oppo".equals(DeviceInfo.current().brand)) {
            setter = new DisplayCutoutHelper(2);
         } else if ("vivo".equals(DeviceInfo.current().brand)) {
            setter = new DisplayCutoutHelper(0);
         } else if ("xiaomi".equals(DeviceInfo.current().brand)) {
            setter = new DisplayCutoutHelper(1);
         } else {
            setter = null;
         }
      } else {
         setter = null;
      }

      this.flagSetter = setter;
   }
}
