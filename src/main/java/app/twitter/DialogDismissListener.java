/*
 * Resets the fragment's dialogShown flag to false whenever the attached dialog is dismissed,
 * whether by a button, a back press or a cancel.
 */
package app.twitter;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final TwitterDownloadFragment fragment;

    public DialogDismissListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.dialogShown = false;
    }
}
