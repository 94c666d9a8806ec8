/*
 * Keeps the Facebook screen's two tab labels matched to the pager page. Page 0 highlights the
 * Facebook tab and any other page highlights the download tab. FacebookPagerSetupRunnable
 * registers this listener after it fills the adapter.
 */
package app.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;

public class FacebookPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Activity_Main_Facebook activity;

    /**
     * Scroll events are ignored. Only a settled page selection restyles the tabs.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
    }

    public FacebookPageChangeListener(Activity_Main_Facebook activity_Main_Facebook) {
        this.activity = activity_Main_Facebook;
    }

    @Override
    public void onPageSelected(int i) {
        Activity_Main_Facebook activity2;
        TextView textView;
        // Any index other than 0 counts as the download page, which fits the two-page adapter
        // built in FacebookPagerSetupRunnable.
        if (i == 0) {
            CommonHelpers.setFacebookTabBackground(this.activity, R.drawable.facebook_selected, this.activity.facebookTab);
            this.activity.facebookTab.setTextColor(this.activity.getResources().getColor(R.color.white));
            CommonHelpers.setFacebookTabBackground(this.activity, R.drawable.unselected, this.activity.downloadTab);
            // Each branch ends by choosing the tab left unselected. The shared last line then
            // gives that tab black text, so the unselected tab always ends up black.
            activity2 = this.activity;
            textView = activity2.downloadTab;
        } else {
            CommonHelpers.setFacebookTabBackground(this.activity, R.drawable.facebook_selected, this.activity.downloadTab);
            this.activity.downloadTab.setTextColor(this.activity.getResources().getColor(R.color.white));
            CommonHelpers.setFacebookTabBackground(this.activity, R.drawable.unselected, this.activity.facebookTab);
            activity2 = this.activity;
            textView = activity2.facebookTab;
        }
        textView.setTextColor(activity2.getResources().getColor(R.color.black));
    }
}
