/*
 * Shared dialog button handler that only dismisses the dialog it was pressed in; the Insta delete
 * confirmation uses it for "no".
 */
package app.media.actions;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
