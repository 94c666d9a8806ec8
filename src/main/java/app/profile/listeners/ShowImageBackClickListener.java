/*
 * Click listener that adds one to the shared static AppUtils.clickCount and then leaves the image
 * screen through its onBackPressed. The counter is raised before the screen goes back.
 */
package app.profile.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.media.AppUtils;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageBackClickListener implements View.OnClickListener {
    public final Activity_ShowImage activity;

    public ShowImageBackClickListener(Activity_ShowImage activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        AppUtils.clickCount++;
        activity.onBackPressed();
    }
}
