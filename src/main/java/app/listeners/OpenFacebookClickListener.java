/*
 * Click handler on the Facebook screen that gives the activity, as context, and the Facebook app's
 * package name to AppUtils.launchApp; what happens when that app is missing is left to launchApp.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;

public final class OpenFacebookClickListener implements View.OnClickListener {
    public final Activity_Main_Facebook activity;

    @Override
    public final void onClick(View view) {
        // Opens the Facebook app by package name through AppUtils.launchApp.
        AppUtils.launchApp(activity, "com.facebook.katana");
    }

    public OpenFacebookClickListener(Activity_Main_Facebook facebook) {
        this.activity = facebook;
    }
}
