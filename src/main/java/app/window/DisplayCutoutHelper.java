/*
 * Applies vendor window flags through reflection, chosen by mode: mode 0 wraps the window
 * attributes in a LayoutParamsEx class loaded by name and adds a flag, mode 1 calls
 * Window.addExtraFlags, and other modes do nothing. It also holds static index-bound checks and a
 * counter stored in the shared MMKV instance on KvStore.
 */
package app.window;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import checks.Checks;

import com.tencent.mmkv.MMKV;

import store.KvStore;

import text.Strings;

public final class DisplayCutoutHelper implements WindowFlagSetter {
   /**
    * Only modes 0 and 1 change the window; mode 2 and every other value fall through to the
    * default branch.
    */
   public int mode;

   public DisplayCutoutHelper(int mode) {
      this.mode = mode;
   }

   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size));
      }
   }

   /**
    * Unlike checkElementIndex, index == size passes here; for example, index 5 with size 5 passes
    * this check but throws in checkElementIndex.
    */
   public static void checkPositionIndex(int index, int size) {
      if (index < 0 || index > size) {
         throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size));
      }
   }

   /**
    * Bounds are checked before order: fromIndex -1 always gives IndexOutOfBoundsException, while
    * (3, 2, 5) passes the bounds check and then throws IllegalArgumentException.
    */
   public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
      if (fromIndex >= 0 && toIndex <= size) {
         if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Strings.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
         }
      } else {
         throw new IndexOutOfBoundsException(Strings.concatBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
      }
   }

   /**
    * Reads the stored int (default 0) and adds one, but writes only for a non-empty key. A stored
    * 2 returns 3 and saves 3, while an empty key returns its value plus one unsaved. KvStore.mmkv
    * must be set beforehand.
    */
   public static int incrementCount(String key) {
      MMKV reader = KvStore.mmkv;
      Checks.checkNotNull(reader);
      int count = reader.decodeInt(key, 0) + 1;
      if (!TextUtils.isEmpty(key)) {
         MMKV writer = KvStore.mmkv;
         Checks.checkNotNull(writer);
         writer.encode(key, count);
      }

      return count;
   }

   @Override
   public final void applyWindowFlags(Activity activity) {
      switch (this.mode) {
         case 0:
            try {
               Window window = activity.getWindow();
               WindowManager.LayoutParams attributes = window.getAttributes();
               Class<?> layoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
               Object paramsEx = layoutParamsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(attributes);
               layoutParamsEx.getMethod("addHwFlags", int.class).invoke(paramsEx, 65536);
               // Asks the window manager to relayout the decor view with its current params; any
               // reflection failure, such as the class being absent, is swallowed and leaves the
               // window unchanged.
               window.getWindowManager().updateViewLayout(window.getDecorView(), window.getDecorView().getLayoutParams());
            } catch (Throwable ignored) {
            }
            return;
         case 1:
            try {
               // Invokes addExtraFlags with 1792 by reflection, and any exception is ignored.
               Window.class.getMethod("addExtraFlags", int.class).invoke(activity.getWindow(), 1792);
               return;
            } catch (Exception ignored) {
               return;
            }
         default:
            return;
      }
   }

   public DisplayCutoutHelper(int mode, int extra) {
      // Modes 4 to 19 are kept, any other value falls back to mode 3
      this(mode >= 4 && mode <= 19 ? mode : 3);
   }
}
