package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Reacts to the install status: 11 shows the update snackbar, 4 unregisters the activity's own
 * listener.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {

    public final Main_New_Activity activity;

    public InstallStateListener(Main_New_Activity main_New_Activity) {
        this.activity = main_New_Activity;
    }

    @Override
    public final void onStateUpdate(InstallState object) {
        Main_New_Activity main_New_Activity = this.activity;
        InstallState installState = object;
        Objects.requireNonNull(main_New_Activity);
        if (installState.installStatus() == 11) {
            main_New_Activity.showUpdateSnackbar();
        } else if (installState.installStatus() == 4) {
            AppUpdateManager updateManager = main_New_Activity.appUpdateManager;
            // Unregistering is skipped when appUpdateManager was never set.
            if (updateManager != null) {
                updateManager.unregisterListener(main_New_Activity.installStateListener);
            }
        }
    }
}
