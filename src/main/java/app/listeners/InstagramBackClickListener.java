/*
 * Handles a tap on the back control of Activity_Instagram_Main by adding one to the shared
 * AppUtils.adClickCount counter and then calling the activity's normal back handling.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;

public final class InstagramBackClickListener implements View.OnClickListener {
    public final Activity_Instagram_Main activity;

    public InstagramBackClickListener(Activity_Instagram_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Instagram_Main activity = this.activity;
        AppUtils.adClickCount++;
        activity.onBackPressed();
    }
}
