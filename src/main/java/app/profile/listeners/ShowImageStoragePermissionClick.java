/*
 * Download button handler on the image screen. It builds a runtime permission request for external
 * storage write access, registers the grant and denial callbacks, and then asks. A grant starts
 * the download through ShowImageDownloadGrantedCallback, and a denial shows the rationale dialog
 * from StoragePermissionRationale.
 */
package app.profile.listeners;

import java.util.Arrays;
import java.util.List;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageStoragePermissionClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        String[] deniedPermissions = new String[0];
        com.github.florent37.runtimepermission.RuntimePermission permissionRequest = new com.github.florent37.runtimepermission.RuntimePermission(activity);
        List<String> permissionList = Arrays.asList(deniedPermissions);
        if (permissionList != null) {
            permissionRequest.permissions.clear();
            permissionRequest.permissions.addAll(permissionList);
        }
        permissionList = Arrays.asList(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" });
        if (permissionList != null) {
            permissionRequest.permissions.clear();
            permissionRequest.permissions.addAll(permissionList);
        }
        com.github.florent37.runtimepermission.callbacks.AcceptedCallback grantHandler = new ShowImageDownloadGrantedCallback(activity);
        // The callback lists are public fields of the request and are appended to directly.
        permissionRequest.acceptedCallbacks.add(grantHandler);
        com.github.florent37.runtimepermission.callbacks.DeniedCallback rationaleHandler = new StoragePermissionRationale(activity);
        permissionRequest.deniedCallbacks.add(rationaleHandler);
        // ask comes after both callbacks are added, because the outcome is delivered to the lists
        // filled above.
        permissionRequest.ask();
    }
    public ShowImageStoragePermissionClick(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
