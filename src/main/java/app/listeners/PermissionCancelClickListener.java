/*
 * Shared singleton dialog button handler whose only visible effect is to cancel the dialog that
 * was clicked.
 */
package app.listeners;

import android.content.DialogInterface;

import video.downloader.freevideodownloader.activity.Activity_Permission;

public final class PermissionCancelClickListener implements DialogInterface.OnClickListener {
    public static final PermissionCancelClickListener instance = new PermissionCancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] permissions = Activity_Permission.PERMISSIONS;
        dialog.cancel();
    }
}
