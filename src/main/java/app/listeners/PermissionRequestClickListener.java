/*
 * Button handler that asks the system for read and write external storage permissions on behalf of
 * Activity_Permission.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import video.downloader.freevideodownloader.activity.Activity_Permission;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity_Permission activity;

    public PermissionRequestClickListener(Activity_Permission activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Permission activity = this.activity;
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The answer comes back to the activity's onRequestPermissionsResult with request code
        // 120, which that callback can use to recognise this request.
        ActivityCompat.requestPermissions(activity, permissions, 120);
    }
}
