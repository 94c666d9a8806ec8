/*
 * Switches the pager to the second page and restyles the tabs. The storage button gets white text
 * and the selected drawable, and the download button gets black text and the unselected drawable.
 */
package app.twitter;

import android.graphics.Color;
import android.view.View;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

public final class SecondTabClickListener implements View.OnClickListener {

    public final Twitter_Activity activity;

    public SecondTabClickListener(Twitter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Twitter_Activity activity = this.activity;
        // These are the same styles TabPageChangeListener applies for any page other than 0.
        activity.twitterPosts.setCurrentItem(1);
        activity.downloadButton.setTextColor(Color.parseColor("#000000"));
        activity.downloadButton.setBackground(activity.getDrawable(R.drawable.unselected));
        activity.storageButton.setTextColor(Color.parseColor("#ffffff"));
        activity.storageButton.setBackground(activity.getDrawable(R.drawable.twitter_selected));
    }
}
