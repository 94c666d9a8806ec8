/*
 * Click handler that counts the tap toward the shared ad-click counter and then runs the
 * activity's back navigation.
 */
package app.twitter;

import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

public final class BackPressClickListener implements View.OnClickListener {
    public final Twitter_Activity activity;

    public BackPressClickListener(Twitter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Twitter_Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // The count is raised before leaving, so this tap counts toward the ad threshold that
        // OpenMediaClickListener checks.
        AppUtils.adClickCount++;
        activity.onBackPressed();
    }
}
