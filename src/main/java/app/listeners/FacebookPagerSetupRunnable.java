/*
 * Builds the Facebook screen's pager with two pages, a FacebookFragment and a FbDownloadFragment,
 * each titled from a string resource. It then styles the tabs for page 0 and registers
 * FacebookPageChangeListener so later page changes keep the tabs in line.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import app.facebook.FacebookFragment;
import app.gartaro.FbDownloadFragment;
import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;

public final class FacebookPagerSetupRunnable implements Runnable {
    public final Activity_Main_Facebook activity;

    @Override
    public final void run() {
        Activity_Main_Facebook activity2 = this.activity;
        ViewPager viewPager = activity2.viewPager;
        Activity_Main_Facebook.FacebookPagerAdapter facebookPagerAdapter = new Activity_Main_Facebook.FacebookPagerAdapter(activity2.getSupportFragmentManager());
        FacebookFragment facebookFragment = new FacebookFragment();
        String string = activity2.getResources().getString(R.string.fb_main);
        // The fragments and titles lists are filled in step, so index 0 pairs FacebookFragment
        // with fb_main and index 1 pairs FbDownloadFragment with insta_download.
        facebookPagerAdapter.fragments.add(facebookFragment);
        facebookPagerAdapter.titles.add(string);
        FbDownloadFragment fbDownloadFragment = new FbDownloadFragment();
        String string2 = activity2.getResources().getString(R.string.insta_download);
        facebookPagerAdapter.fragments.add(fbDownloadFragment);
        facebookPagerAdapter.titles.add(string2);
        viewPager.setAdapter(facebookPagerAdapter);
        // With 2 pages the limit is 2 - 1 = 1, which keeps the other page alive. A one-page
        // adapter would also get 1.
        viewPager.setOffscreenPageLimit(facebookPagerAdapter.getCount() > 1 ? facebookPagerAdapter.getCount() - 1 : 1);
        // Page 0 is styled here by hand because setting the adapter does not report the first page
        // to a listener.
        CommonHelpers.setFacebookTabBackground(activity2, R.drawable.facebook_selected, activity2.facebookTab);
        activity2.facebookTab.setTextColor(activity2.getResources().getColor(R.color.white));
        CommonHelpers.setFacebookTabBackground(activity2, R.drawable.unselected, activity2.downloadTab);
        activity2.downloadTab.setTextColor(activity2.getResources().getColor(R.color.black));
        // The listener is added last. From here on it restyles the tabs on each page change.
        viewPager.addOnPageChangeListener(new FacebookPageChangeListener(activity2));
    }

    public FacebookPagerSetupRunnable(Activity_Main_Facebook activity_Main_Facebook) {
        this.activity = activity_Main_Facebook;
    }
}
