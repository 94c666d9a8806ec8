/*
 * Shared negative-button handler used by the storage permission rationale dialog. It only cancels
 * the dialog.
 */
package app.profile.listeners;


public final class ShowImageDialogCancelClick implements android.content.DialogInterface.OnClickListener {
    public final static ShowImageDialogCancelClick INSTANCE = new ShowImageDialogCancelClick();
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
