/*
 * Saves the current status into activity.saveFolderPath, then swaps the download control for the
 * delete control and sets both status fragments' refresh flags. The copy method depends on the
 * platform level. A null or empty list does nothing, and exceptions are printed.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import app.gartaro.WhatsappSavedFragment;
import app.gartaro.WhatsappStatusFragment;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpStatusSaveClickListener implements View.OnClickListener {
    public final WPImageViewedActivity activity;

    public WpStatusSaveClickListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WPImageViewedActivity activity = this.activity;
        try {
            if (activity.statuses != null && activity.statuses.size() != 0) {
                // Up to API 29 the path is copied as a file path with copyFolder; later levels
                // pass it as a URI string to saveStatusFromUri.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    activity.copyFolder(activity.statuses.get(activity.viewPager.getCurrentItem()).getPath(), activity.saveFolderPath);
                } else {
                    activity.saveStatusFromUri(activity, activity.statuses.get(activity.viewPager.getCurrentItem()).getPath());
                }
                // These steps run only after the save call returns; if it throws, the catch skips
                // them and the layout stays as it was.
                activity.deleteLayout.setVisibility(View.VISIBLE);
                activity.downloadLayout.setVisibility(View.GONE);
                WhatsappSavedFragment.shouldRefresh = true;
                WhatsappStatusFragment.refreshOnResume = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
