package app.gartaro;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and clears the owner's isAlertShown flag. A click on a dialog that is not
 * showing does nothing.
 */
public final class DismissOnClickListener implements View.OnClickListener {

    public final InstaFragment owner;
    public final Dialog dialog;

    public DismissOnClickListener(InstaFragment instaFragment,
                                  Dialog dialog) {
        this.owner = instaFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            // The flag is reset before dismiss(), and only when the dialog was actually showing.
            owner.isAlertShown = false;
            dialog.dismiss();
        }
    }
}
