/*
 * Denial callback for the storage permission request that shows a confirmation dialog. OK asks the
 * library to request the permissions again through PermissionConfirmClick, and Cancel only cancels
 * the dialog. The platform AlertDialog builder is used, and the dialog keeps the default
 * cancelable setting, so a back press also closes it.
 */
package app.profile.listeners;

import android.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class StoragePermissionRationale implements com.github.florent37.runtimepermission.callbacks.DeniedCallback {
    @Override
    public final void onDenied(com.github.florent37.runtimepermission.PermissionResult request) {
        // @formatter:off
        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.strConfirmPermisson))
                .setPositiveButton(activity.getString(R.string.strOK), new PermissionConfirmClick(request))
                .setNegativeButton(activity.getString(R.string.strCancel), ShowImageDialogCancelClick.INSTANCE)
                .show();
        // @formatter:on
    }

    public StoragePermissionRationale(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
