/*
 * Receives the result of an app-update info query and drives Main_New_Activity through the in-app
 * update flow, using the activity's appUpdateManager and showUpdateSnackbar.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Starts the flexible update flow with request code 123 when an update is available and allowed;
 * otherwise a downloaded update shows the snackbar.
 */
public final class InAppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final Main_New_Activity activity;

    public InAppUpdateListener(Main_New_Activity main_New_Activity) {
        this.activity = main_New_Activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        Main_New_Activity main_New_Activity = this.activity;
        Objects.requireNonNull(main_New_Activity);
        // Both conditions must hold. Any other case, including an update that permits only the
        // immediate type, falls through to the downloaded-status check.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The activity hosts the flow's intent, and the flow's result comes back to it
                // under request code 123.
                main_New_Activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, main_New_Activity, 123);
            } catch (IntentSender.SendIntentException e) {
                // If the intent can't be sent, the trace is printed and no snackbar is shown.
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            main_New_Activity.showUpdateSnackbar();
        }
    }
}
