/*
 * Deletes the saved copy of the status at the pager's current position. It builds a file under
 * activity.saveFolderPath from the status path, deletes it if present, starts a media scan, and
 * sets the refresh flags of WhatsappSavedFragment and WhatsappStatusFragment. In "del" view mode
 * the entry also leaves the list. The activity then finishes and restarts with the same intent
 * when entries remain, and any exception is printed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import app.gartaro.WhatsappSavedFragment;
import app.gartaro.WhatsappStatusFragment;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpStatusDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final WPImageViewedActivity activity;

    public WpStatusDeleteConfirmListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WPImageViewedActivity activity = this.activity;
        try {
            // A null or empty list makes the click do nothing, which also avoids indexing with
            // getCurrentItem.
            if (activity.statuses != null && activity.statuses.size() != 0) {
                String uriString = Uri.parse(activity.statuses.get(activity.viewPager.getCurrentItem()).getPath()).toString();
                // Keeps the text after the last "%2F". For example, "x%2Fstatus%2Fimg.jpg" gives
                // "img.jpg".
                String fileName = uriString.split("%2F")[uriString.split("%2F").length - 1];
                File file;
                // Up to API 29 the path is a plain file path, so only its name is looked up inside
                // saveFolderPath.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    file = new File(activity.saveFolderPath, new File(activity.statuses.get(activity.viewPager.getCurrentItem()).getPath()).getName());
                } else if ("del".equals(activity.viewMode)) {
                    file = new File(activity.saveFolderPath + fileName);
                } else {
                    file = new File(activity.saveFolderPath + fileName);
                }
                // A missing file leaves the disk untouched, but the refresh flags, list removal
                // and restart below still run.
                if (file.exists()) {
                    file.delete();
                    MediaScannerConnection.scanFile(activity, new String[]{String.valueOf(file)}, null, WPScanListener.INSTANCE);
                }
                WhatsappSavedFragment.shouldRefresh = true;
                WhatsappStatusFragment.refreshOnResume = true;
                try {
                    if ("del".equals(activity.viewMode)) {
                        // Outside "del" mode the entry stays in the list, which is then non-empty,
                        // so the activity restarts below.
                        activity.statuses.remove(activity.viewPager.getCurrentItem());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (activity.statuses != null) {
                    // An emptied list closes the screen instead of restarting it with nothing to
                    // show.
                    if (activity.statuses.size() == 0) {
                        activity.finish();
                    } else {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                        activity.startActivity(activity.getIntent());
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
