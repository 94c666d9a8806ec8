/*
 * Dialog button that takes the user to the Instagram login screen, with the "LogIn" extra set to
 * true.
 */
package app.profile.listeners;

import android.content.Intent;

import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

public final class LoadingProfilesLoginClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        Intent loginIntent = new Intent(activity, ActivityLoginInstagram.class);
        loginIntent.putExtra("LogIn", true);
        // The login screen starts for a result with request code 10, so onActivityResult sees that
        // code for this login. This handler does not dismiss the dialog itself.
        activity.startActivityForResult(loginIntent, 10);
    }
    public LoadingProfilesLoginClick(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
