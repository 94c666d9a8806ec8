/*
 * Dialog button that opens the Instagram login screen from the image screen. The "LogIn" extra is
 * set to true and the screen is started for a result.
 */
package app.profile.listeners;

import android.content.Intent;

import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageLoginClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        if (!activity.isFinishing())
            dialogInterface.dismiss();
        Intent loginIntent = new Intent(activity, ActivityLoginInstagram.class);
        loginIntent.putExtra("LogIn", true);
        // Request code 10 is the code this activity's onActivityResult receives for the login. The
        // dialog is dismissed only if the activity is not finishing.
        activity.startActivityForResult(loginIntent, 10);
    }
    public ShowImageLoginClick(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
