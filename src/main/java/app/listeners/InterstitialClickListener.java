package app.listeners;

import android.view.View;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class InterstitialClickListener implements View.OnClickListener {

    public final Main_New_Activity activity;

    @Override
    public final void onClick(View it) {
        // Calls b() on appUpdateManager. Nothing happens while it is null.
        d.i.b.d.a.a.b manager = activity.appUpdateManager;
        if (manager != null) {
            manager.b();
        }
    }

    public InterstitialClickListener(Main_New_Activity activity) {
        this.activity = activity;
    }
}
