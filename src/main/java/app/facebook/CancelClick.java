/*
 * One shared, stateless instance serves every dialog; the button index is ignored and the dialog
 * is cancelled.
 */
package app.facebook;

import android.content.DialogInterface;

/**
 * Cancel of the logout question: closes it.
 */
public final class CancelClick implements DialogInterface.OnClickListener {
    public static final CancelClick INSTANCE = new CancelClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
