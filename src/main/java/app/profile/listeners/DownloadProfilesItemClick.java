/*
 * Opens the image viewer when a downloaded profile image is tapped. It passes the activity's full
 * list of downloaded paths as "images" and the tapped index as "pos", so the viewer can start at
 * that item.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.OnItemClickListener;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;
import video.downloader.freevideodownloader.dp_download.activities.Activity_DownloadProfiles;

public final class DownloadProfilesItemClick implements OnItemClickListener {
    @Override
    public final void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, Activity_View_Whatsapp_Images.class);
        intent.putExtra("images", activity.downloadedPaths);
        intent.putExtra("pos", position);
        activity.startActivity(intent);
    }
    public DownloadProfilesItemClick(Activity_DownloadProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_DownloadProfiles activity;
}
