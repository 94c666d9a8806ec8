/*
 * Reacts to install-state changes for Main_New_Activity, using the activity's appUpdateManager and
 * its installStateListener field.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Install status DOWNLOADED shows the update snackbar; INSTALLED unregisters the activity's own
 * listener.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {

    public final Main_New_Activity activity;

    public InstallStateListener(Main_New_Activity main_New_Activity) {
        this.activity = main_New_Activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        Main_New_Activity main_New_Activity = this.activity;
        Objects.requireNonNull(main_New_Activity);
        // Any other status is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            main_New_Activity.showUpdateSnackbar();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            AppUpdateManager updateManager = main_New_Activity.appUpdateManager;
            // The manager may be null here; the unregister step is then skipped.
            if (updateManager != null) {
                // It removes the object stored in main_New_Activity.installStateListener, not
                // necessarily this one. The removal matches only if the activity stored this same
                // listener there.
                updateManager.unregisterListener(main_New_Activity.installStateListener);
            }
        }
    }
}
