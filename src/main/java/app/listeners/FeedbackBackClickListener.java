/*
 * Handles a tap on the feedback screen's back control by adding one to the shared
 * AppUtils.adClickCount counter and then handing off to the activity's normal back handling.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Feedback;

public final class FeedbackBackClickListener implements View.OnClickListener {
    public final Activity_Feedback activity;

    public FeedbackBackClickListener(Activity_Feedback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Feedback activity = this.activity;
        AppUtils.adClickCount++;
        activity.onBackPressed();
    }
}
