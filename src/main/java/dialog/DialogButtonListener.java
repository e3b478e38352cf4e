/*
 * Hears a click on an AlertDialog's button view.
 */
package dialog;

import android.app.AlertDialog;
import android.view.View;

public interface DialogButtonListener {
    void onClick(AlertDialog dialog, View view);
}
