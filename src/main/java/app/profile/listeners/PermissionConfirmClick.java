package app.profile.listeners;


/**
 * Positive button of the permission rationale dialog. It asks the runtime permission library to
 * request the same permissions again, then cancels the dialog.
 */
public final class PermissionConfirmClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        request.askAgain();
        dialogInterface.cancel();
    }
    public PermissionConfirmClick(com.github.florent37.runtimepermission.PermissionResult r_request) {
        request = r_request;
    }
    public final com.github.florent37.runtimepermission.PermissionResult request;
}
