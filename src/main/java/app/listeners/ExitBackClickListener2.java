package app.listeners;

import android.view.View;

import video.downloader.freevideodownloader.activity.Activity_Exit;

public final class ExitBackClickListener2 implements View.OnClickListener {
    public final Activity_Exit activity;

    public ExitBackClickListener2(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
