package app.listeners;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Reacts to the code from c(): 11 shows the update snackbar, 4 unregisters the activity's own
 * listener.
 */
public final class InstallStateListener implements d.i.b.d.a.c.a {

    public final Main_New_Activity activity;

    public InstallStateListener(Main_New_Activity main_New_Activity) {
        this.activity = main_New_Activity;
    }

    @Override
    public final void a(Object object) {
        Main_New_Activity main_New_Activity = this.activity;
        InstallState installState = (InstallState) object;
        Objects.requireNonNull(main_New_Activity);
        if (installState.c() == 11) {
            main_New_Activity.showUpdateSnackbar();
        } else if (installState.c() == 4) {
            d.i.b.d.a.a.b updateManager = main_New_Activity.appUpdateManager;
            // Unregistering is skipped when appUpdateManager was never set.
            if (updateManager != null) {
                updateManager.d(main_New_Activity.installStateListener);
            }
        }
    }
}
