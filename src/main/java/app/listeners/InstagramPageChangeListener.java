/*
 * Keeps the Instagram screen's two tab labels matched to the pager page. Page 0 highlights the
 * Instagram tab and any other page highlights the download tab. Only the settled selection
 * matters, so both scroll callbacks stay empty.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;

public class InstagramPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Activity_Instagram_Main activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
    }

    public InstagramPageChangeListener(Activity_Instagram_Main activity_Instagram_Main) {
        this.activity = activity_Instagram_Main;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onPageSelected(int i) {
        Activity_Instagram_Main activity2;
        TextView textView;
        // Any index other than 0 is treated as the download page, so a pager with more than two
        // pages would highlight the download tab for all of them.
        if (i == 0) {
            CommonHelpers.setInstagramTabBackground(this.activity, R.drawable.selected, this.activity.instagramTab);
            this.activity.instagramTab.setTextColor(this.activity.getResources().getColor(R.color.white));
            CommonHelpers.setInstagramTabBackground(this.activity, R.drawable.unselected, this.activity.downloadTab);
            // Each branch ends by choosing the tab left unselected. The shared last line then sets
            // that tab's text to black.
            activity2 = this.activity;
            textView = activity2.downloadTab;
        } else {
            // The selected background and white text go to the download tab here, and the
            // unselected background goes to the Instagram tab.
            CommonHelpers.setInstagramTabBackground(this.activity, R.drawable.selected, this.activity.downloadTab);
            this.activity.downloadTab.setTextColor(this.activity.getResources().getColor(R.color.white));
            CommonHelpers.setInstagramTabBackground(this.activity, R.drawable.unselected, this.activity.instagramTab);
            activity2 = this.activity;
            textView = activity2.instagramTab;
        }
        textView.setTextColor(activity2.getResources().getColor(R.color.black));
    }
}
