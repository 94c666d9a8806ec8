package app.listeners;

import android.content.IntentSender;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Starts the update flow with request code 123 when a is 2 and a(c(0)) is non-null; otherwise b of
 * 11 shows the snackbar.
 */
public final class InAppUpdateListener implements d.i.b.b.j.f {

    public final Main_New_Activity activity;

    public InAppUpdateListener(Main_New_Activity main_New_Activity) {
        this.activity = main_New_Activity;
    }

    @Override
    public final void b(Object obj) {
        Main_New_Activity main_New_Activity = this.activity;
        d.i.b.d.a.a.a updateInfo = (d.i.b.d.a.a.a) obj;
        Objects.requireNonNull(main_New_Activity);
        if (updateInfo.a == 2 && updateInfo.a(d.i.b.d.a.a.c.c(0)) != null) {
            try {
                main_New_Activity.appUpdateManager.e(updateInfo, 0, main_New_Activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.b == 11) {
            main_New_Activity.showUpdateSnackbar();
        }
    }
}
