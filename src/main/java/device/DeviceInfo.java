/*
 * Reads the device brand once, when an instance is built, and lower-cases it with Locale.ROOT so
 * the result does not depend on the device's language; each call to current builds a new instance.
 */
package device;

import android.os.Build;

import java.util.Locale;

public final class DeviceInfo {

   /**
    * The device brand in lower case.
    */
   public final String brand = Build.BRAND.toLowerCase(Locale.ROOT);

   public static DeviceInfo current() {
      return new DeviceInfo();
   }
}
