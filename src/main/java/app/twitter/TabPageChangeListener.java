/*
 * Keeps the two tab buttons in step with the pager. Whenever a page is selected, by swipe or by
 * code, the download button is styled as selected for page 0 and the storage button for any other
 * page. Scroll progress and scroll-state changes are ignored.
 */
package app.twitter;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Twitter_Activity activity;

    public TabPageChangeListener(Twitter_Activity twitter_activity) {
        this.activity = twitter_activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every position other than 0 is styled as the storage tab, so page 1 and any higher index
        // look the same.
        if (position == 0) {
            activity.downloadButton.setTextColor(Color.parseColor("#ffffff"));
            activity.downloadButton.setBackground(activity.getDrawable(R.drawable.twitter_selected));
            activity.storageButton.setTextColor(Color.parseColor("#000000"));
            activity.storageButton.setBackground(activity.getDrawable(R.drawable.unselected));
        } else {
            activity.downloadButton.setTextColor(Color.parseColor("#000000"));
            activity.downloadButton.setBackground(activity.getDrawable(R.drawable.unselected));
            activity.storageButton.setTextColor(Color.parseColor("#ffffff"));
            activity.storageButton.setBackground(activity.getDrawable(R.drawable.twitter_selected));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
