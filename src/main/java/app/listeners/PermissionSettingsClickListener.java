/*
 * Dialog button handler that closes the dialog and opens the system app-details settings screen,
 * where the user can grant permissions by hand.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import video.downloader.freevideodownloader.activity.Activity_Permission;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        String[] permissions = Activity_Permission.PERMISSIONS;
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The screen that opens belongs to the fixed package string given here; it is not looked
        // up from the activity.
        intent.setData(Uri.fromParts("package", "video.downloader.freevideodownloader", null));
        activity.startActivity(intent);
    }
}
