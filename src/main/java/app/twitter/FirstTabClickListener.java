/*
 * Switches the activity's pager to the first page and restyles the two tab buttons. The download
 * button gets white text and the selected drawable, and the storage button gets black text and the
 * unselected drawable.
 */
package app.twitter;

import android.graphics.Color;
import android.view.View;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

public final class FirstTabClickListener implements View.OnClickListener {
    public final Twitter_Activity activity;

    public FirstTabClickListener(Twitter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Twitter_Activity activity = this.activity;
        // TabPageChangeListener applies the same styles when page 0 is selected, so a tap and a
        // swipe leave the tabs looking the same.
        activity.twitterPosts.setCurrentItem(0);
        activity.downloadButton.setTextColor(Color.parseColor("#ffffff"));
        activity.downloadButton.setBackground(activity.getDrawable(R.drawable.twitter_selected));
        activity.storageButton.setTextColor(Color.parseColor("#000000"));
        activity.storageButton.setBackground(activity.getDrawable(R.drawable.unselected));
    }
}
