/*
 * Close-button handler that dismisses the fragment's pendingDialog, which ProfilePicClickListener
 * creates before it attaches this listener.
 */
package app.gartaro;

import android.view.View;

public final class DismissDialogClick implements View.OnClickListener {
    public final InstaFragment owner;

    public DismissDialogClick(InstaFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        InstaFragment fragment = this.owner;
        fragment.pendingDialog.dismiss();
    }
}
