package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Starts the flexible update flow with request code 123 when an update is available and allowed;
 * otherwise a downloaded update (install status 11) shows the snackbar.
 */
public final class InAppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final Main_New_Activity activity;

    public InAppUpdateListener(Main_New_Activity main_New_Activity) {
        this.activity = main_New_Activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        Main_New_Activity main_New_Activity = this.activity;
        AppUpdateInfo updateInfo = obj;
        Objects.requireNonNull(main_New_Activity);
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
            try {
                main_New_Activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, main_New_Activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == 11) {
            main_New_Activity.showUpdateSnackbar();
        }
    }
}
