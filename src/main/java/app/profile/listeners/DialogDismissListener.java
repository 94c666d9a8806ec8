/*
 * Shared dialog button handler that cancels the dialog it belongs to and does nothing else.
 */
package app.profile.listeners;


public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
