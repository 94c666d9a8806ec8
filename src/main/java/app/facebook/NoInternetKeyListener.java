/*
 * Consumes only the back key: returning true stops the dialog's own back handling. Every other key
 * returns false and is handled normally. onKey fires for key down as well as key up, so the first
 * back event already does the dismissal.
 */
package app.facebook;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the no-internet dialog closes it and lets it show again later.
 */
public final class NoInternetKeyListener implements DialogInterface.OnKeyListener {
    public final FacebookFragment host;
    public final Dialog dialog;

    public NoInternetKeyListener(FacebookFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        dialog.dismiss();
        host.noInternetDialogShown = false;
        return true;
    }
}
