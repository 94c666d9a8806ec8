/*
 * Click listener that forwards any click to the low-quality profiles activity's onBackPressed, so
 * the view acts like the system back key.
 */
package app.profile.listeners;

import android.view.View;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LowQualityProfiles;

public final class LowQualityBackClickListener implements View.OnClickListener {
    public final Activity_LowQualityProfiles activity;

    public LowQualityBackClickListener(Activity_LowQualityProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
