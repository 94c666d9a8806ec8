/*
 * Back-button click handler for Activity_Whatsapp: increments the shared AppUtils.adClickCount,
 * then runs the activity's normal back-press handling.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;

public final class BackClickListener implements View.OnClickListener {

    public final Activity_Whatsapp activity;

    @Override
    public final void onClick(View it) {
        AppUtils.adClickCount++;
        activity.onBackPressed();
    }

    public BackClickListener(Activity_Whatsapp activity) {
        this.activity = activity;
    }
}
