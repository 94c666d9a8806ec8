/*
 * Handles a tap on the back control of Activity_View_Image by adding one to the shared
 * AppUtils.adClickCount counter and then calling the activity's normal back handling.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_View_Image;

public final class ViewImageBackClickListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ViewImageBackClickListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_View_Image activity = this.activity;
        AppUtils.adClickCount++;
        activity.onBackPressed();
    }
}
