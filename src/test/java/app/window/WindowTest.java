/*
 * Checks, under Robolectric, which cutout flag setter WindowFlagProvider picks and what each
 * setter does to a live window. It also checks DisplayCutoutHelper's index checks and counter.
 * Provider cases force SDK_INT by reflection and the brand through ShadowBuild, then build a fresh
 * provider, and restoreSdk undoes the SDK change after every test.
 */
package app.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import compat.CutoutCompat;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {

    /**
     * Captured before each test overrides it, for restoreSdk to put back.
     */
    final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * The overrides must come first, since flagSetter is read from a provider built afterwards.
     */
    static WindowFlagSetter setterFor(int sdk, String brand) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ShadowBuild.setBrand(brand);
        return new WindowFlagProvider().flagSetter;
    }

    static int mode(WindowFlagSetter setter) {
        return ((DisplayCutoutHelper) setter).mode;
    }

    @Test
    public void providerPicksTheSetterBySdkAndBrand() {
        // At SDK 28 HUAWEI gets CutoutCompat, while at 26 or 27 the brand picks a
        // DisplayCutoutHelper mode (HUAWEI and vivo 0, Xiaomi 1, OPPO 2) and samsung gets no
        // setter.
        assertTrue(setterFor(28, "HUAWEI") instanceof CutoutCompat);
        assertEquals(0, mode(setterFor(27, "HUAWEI")));
        assertEquals(0, mode(setterFor(26, "vivo")));
        assertEquals(2, mode(setterFor(26, "OPPO")));
        assertEquals(1, mode(setterFor(27, "Xiaomi")));
        assertNull(setterFor(26, "samsung"));
        assertNull(setterFor(25, "huawei"));
    }

    @Test
    public void settersChangeTheWindowOnlyWhereTheyCan() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManager.LayoutParams before = new WindowManager.LayoutParams();
        // copyFrom returns a bitmask of the fields that differed, so the later call giving 0 means
        // no mode from 0 to 3 changed the window at this SDK.
        before.copyFrom(activity.getWindow().getAttributes());
        for (int mode : new int[]{0, 1, 2, 3}) {
            new DisplayCutoutHelper(mode).applyWindowFlags(activity);
        }
        assertEquals(0, before.copyFrom(activity.getWindow().getAttributes()));

        // CutoutCompat built with 29 does write the window, asking for short-edges cutout layout.
        new CutoutCompat(29).applyWindowFlags(activity);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    /**
     * fail throws AssertionError, an Error rather than a RuntimeException, so a missing exception
     * escapes the catch and fails the test; the class must match exactly, so a subclass also
     * fails.
     */
    static void assertThrows(Class<?> type, String message, Runnable check) {
        try {
            check.run();
            fail("no exception");
        } catch (RuntimeException e) {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void indexChecksThrowWithTheirMessages() {
        // Boundary cases that pass: an element index below size, a position index equal to size,
        // and a range ending at size.
        DisplayCutoutHelper.checkElementIndex(0, 1);
        DisplayCutoutHelper.checkPositionIndex(0, 0);
        DisplayCutoutHelper.checkFromToIndex(2, 5, 5);
        assertThrows(IndexOutOfBoundsException.class, "index: 0, size: 0", () -> DisplayCutoutHelper.checkElementIndex(0, 0));
        assertThrows(IndexOutOfBoundsException.class, "index: -1, size: 3", () -> DisplayCutoutHelper.checkElementIndex(-1, 3));
        assertThrows(IndexOutOfBoundsException.class, "index: 4, size: 3", () -> DisplayCutoutHelper.checkPositionIndex(4, 3));
        assertThrows(IndexOutOfBoundsException.class, "fromIndex: -1, toIndex: 2, size: 5", () -> DisplayCutoutHelper.checkFromToIndex(-1, 2, 5));
        assertThrows(IndexOutOfBoundsException.class, "fromIndex: 0, toIndex: 6, size: 5", () -> DisplayCutoutHelper.checkFromToIndex(0, 6, 5));
        // A reversed range is an IllegalArgumentException, not an index error, even though both
        // ends lie within 5.
        assertThrows(IllegalArgumentException.class, "fromIndex: 3 > toIndex: 2", () -> DisplayCutoutHelper.checkFromToIndex(3, 2, 5));
    }

    @Test
    public void countsPerKeyAndNeverStoresAnEmptyKey() {
        // Keys count independently, each starting from 1.
        assertEquals(1, DisplayCutoutHelper.incrementCount("launches"));
        assertEquals(2, DisplayCutoutHelper.incrementCount("launches"));
        assertEquals(1, DisplayCutoutHelper.incrementCount("shows"));
        assertEquals(3, DisplayCutoutHelper.incrementCount("launches"));
        // An empty key gives 1 every time, so its count is never kept.
        assertEquals(1, DisplayCutoutHelper.incrementCount(""));
        assertEquals(1, DisplayCutoutHelper.incrementCount(""));
    }
}
