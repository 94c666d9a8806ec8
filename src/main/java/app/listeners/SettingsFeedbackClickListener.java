/*
 * Opens Activity_Feedback from Activity_Setting, first adding one to the shared
 * AppUtils.adClickCount counter. The feedback screen's own back listener counts its tap the same
 * way.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Feedback;
import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class SettingsFeedbackClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingsFeedbackClickListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity activity = this.activity;
        AppUtils.adClickCount++;
        activity.startActivity(new Intent(activity, Activity_Feedback.class));
    }
}
