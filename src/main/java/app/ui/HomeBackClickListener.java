/*
 * Click handler for the home screen's back control. It adds one to the shared static
 * AppUtils.adClickCount and then calls the activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.captions.Activity_Home_Caption;

public final class HomeBackClickListener implements View.OnClickListener {
    
    public final Activity_Home_Caption activity;
    
    @Override
    public final void onClick(View view) {
        Activity_Home_Caption activity = this.activity;
        Objects.requireNonNull(activity);
        AppUtils.adClickCount++;
        activity.onBackPressed();
    }
    
    public HomeBackClickListener(Activity_Home_Caption h) {
        this.activity = h;
    }
}
