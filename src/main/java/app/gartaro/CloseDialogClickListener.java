/*
 * Click handler that dismisses a dialog and clears the owning fragment's isAlertShown flag. Both
 * happen only when the dialog is still showing, so a second click does nothing.
 */
package app.gartaro;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {

    public final InstaFragment owner;
    public final Dialog dialog;

    public CloseDialogClickListener(InstaFragment instaFragment,
                                    Dialog dialog) {
        this.owner = instaFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            owner.isAlertShown = false;
            dialog.dismiss();
        }
    }
}
