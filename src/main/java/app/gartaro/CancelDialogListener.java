/*
 * Stateless dialog button handler that cancels the dialog it belongs to, so the single INSTANCE
 * can be shared by every dialog.
 */
package app.gartaro;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
