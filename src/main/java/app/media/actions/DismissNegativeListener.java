/*
 * Shared dialog button handler that only dismisses its dialog; it serves as the negative button of
 * the story delete confirmation.
 */
package app.media.actions;

import android.content.DialogInterface;

public final class DismissNegativeListener implements DialogInterface.OnClickListener {
    public static final DismissNegativeListener INSTANCE = new DismissNegativeListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
