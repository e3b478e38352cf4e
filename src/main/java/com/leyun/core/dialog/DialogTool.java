/*
 * Gives a dialog's window.
 */
package com.leyun.core.dialog;

import android.app.Dialog;
import android.view.Window;

public final class DialogTool {

    /**
     * The window of the given dialog.
     */
    public static Window getWindow(Object dialog) {
        // The argument must be a Dialog; anything else throws ClassCastException.
        return ((Dialog) dialog).getWindow();
    }
}
