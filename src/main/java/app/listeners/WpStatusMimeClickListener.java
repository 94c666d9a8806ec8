/*
 * Shares the current status by finding its MIME type from the path's extension with MimeTypeMap
 * and passing the type and path to activity.shareStatus. A null or empty list does nothing, and
 * exceptions are printed.
 */
package app.listeners;

import android.view.View;
import android.webkit.MimeTypeMap;

import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpStatusMimeClickListener implements View.OnClickListener {
    public final WPImageViewedActivity activity;

    public WpStatusMimeClickListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WPImageViewedActivity activity = this.activity;
        try {
            if (activity.statuses != null && activity.statuses.size() != 0) {
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(activity.statuses.get(activity.viewPager.getCurrentItem()).getPath());
                String mimeType = null;
                // mimeType can end up null when no type maps to the extension; it is passed on
                // unchanged.
                if (fileExtension != null) {
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                }
                activity.shareStatus(mimeType, activity.statuses.get(activity.viewPager.getCurrentItem()).getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
