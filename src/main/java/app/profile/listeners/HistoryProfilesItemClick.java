/*
 * Opens the single-profile screen for a tapped history entry. It converts the stored record into a
 * profile model and sends it as a Gson JSON string under the "user" extra.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.OnItemClickListener;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

public final class HistoryProfilesItemClick implements OnItemClickListener {
    @Override
    public final void onItemClick(View view, int pos) {
        // Any failure is only printed, and the tap then does nothing. That includes a position
        // outside the profiles list or an error during conversion or serialization.
        try {
            Model_InstaUser_Profile user = Model_InstaUser_Profile.convert(activity.profiles.get(pos));
            Intent profileIntent = new Intent(activity, Activity_ShowImage.class);
            profileIntent.putExtra("user", new com.google.gson.Gson().toJson(user));
            activity.startActivity(profileIntent);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public HistoryProfilesItemClick(Activity_HistoryProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_HistoryProfiles activity;
}
