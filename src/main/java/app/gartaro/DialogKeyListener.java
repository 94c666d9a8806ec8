/*
 * Handles key presses on a dialog shown for InstaFragment. The back key dismisses the dialog and
 * clears the fragment's isNoInternetShown flag, unless the host activity is finishing.
 */
package app.gartaro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.Objects;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final InstaFragment fragment;
    public final Dialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyevent) {
        InstaFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // Other keys return false so default handling applies.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        try {
            // requireActivity throws once the fragment is detached. The catch logs it, and the
            // back key is still consumed.
            if (!fragment.requireActivity().isFinishing()) {
                dialog.dismiss();
                fragment.isNoInternetShown = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Back is reported as handled even when the dialog stayed open, so the dialog's own
        // cancel-on-back does not run.
        return true;
    }

    public DialogKeyListener(InstaFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
