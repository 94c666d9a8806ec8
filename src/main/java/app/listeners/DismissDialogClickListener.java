/*
 * Closes the given dialog on a click. RateUsClickListener uses it for the Not now button of its
 * rating dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissDialogClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
