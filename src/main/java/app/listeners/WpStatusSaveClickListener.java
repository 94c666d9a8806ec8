package app.listeners;

import android.os.Build;
import android.view.View;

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
                if (Build.VERSION.SDK_INT <= 29) {
                    activity.copyFolder(activity.statuses.get(activity.viewPager.getCurrentItem()).getPath(), activity.saveFolderPath);
                } else {
                    activity.saveStatusFromUri(activity, activity.statuses.get(activity.viewPager.getCurrentItem()).getPath());
                }
                activity.deleteLayout.setVisibility(0);
                activity.downloadLayout.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
