/*
 * Runs once storage permission is granted. It makes sure the download folder under the public
 * Downloads directory exists, builds a timestamped file name from the profile's username, and
 * starts an ImageDownloadTask for the profile picture URL.
 */
package app.profile.listeners;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.download.ImageDownloadTask;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageDownloadGrantedCallback implements com.github.florent37.runtimepermission.callbacks.AcceptedCallback {
    @Override
    public final void onAccepted(com.github.florent37.runtimepermission.PermissionResult request) {
        File downloadDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "Story Saver For Instagram/Dp Downloader/");
        // mkdir creates only the last folder level, so it fails when the parent folder is missing
        // too. The outcome is only printed, and the download starts in every case.
        if (downloadDirectory.exists()) {
            System.out.println("Folder exits already");
        } else if (downloadDirectory.mkdir()) {
            System.out.println("Folder create");
        } else {
            System.out.println("Folder create failed?");
        }
        // @formatter:off
        String downloadTo = downloadDirectory.toString();
        // The name is the username, "_I_", then the year, abbreviated month name, day, hour,
        // minutes and seconds joined by underscores, then ".jpg". The hh pattern is a 12-hour
        // clock with no AM/PM marker.
        String name = activity.profile.getUsername() + "_I_"
                + new SimpleDateFormat("yyyy_MMM_dd_hh_mm_ss", Locale.US).format(Calendar.getInstance().getTime())
                + ".jpg";
        new ImageDownloadTask(activity, downloadTo, name).execute(activity.profile.getProfile_pic_url());
        // @formatter:on
    }

    public ShowImageDownloadGrantedCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
