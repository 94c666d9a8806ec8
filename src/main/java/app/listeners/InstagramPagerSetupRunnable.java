/*
 * Builds the two-page pager for Activity_Instagram_Main. It creates a fresh InstagramPagerAdapter,
 * adds an InstaFragment and then an InstaDownloadFragment with their titles, attaches the adapter,
 * and styles the tabs so the first shows as selected. The InstagramPageChangeListener is attached
 * last, once the adapter and the tab styles are in place.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import app.gartaro.InstaDownloadFragment;
import app.gartaro.InstaFragment;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;

public final class InstagramPagerSetupRunnable implements Runnable {
    public final Activity_Instagram_Main activity;

    public InstagramPagerSetupRunnable(Activity_Instagram_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity_Instagram_Main activity = this.activity;
        ViewPager viewPager = activity.viewPager;
        activity.pagerAdapter = new Activity_Instagram_Main.InstagramPagerAdapter(activity.getSupportFragmentManager());
        Activity_Instagram_Main.InstagramPagerAdapter adapter = activity.pagerAdapter;
        InstaFragment fragment = new InstaFragment();
        // Fragments and titles go into parallel lists, so page 0 is InstaFragment and page 1 is
        // InstaDownloadFragment; each fragment must be added together with its title.
        adapter.fragments.add(fragment);
        adapter.titles.add(activity.getResources().getString(R.string.insta_main));
        Activity_Instagram_Main.InstagramPagerAdapter adapter2 = activity.pagerAdapter;
        InstaDownloadFragment fragment2 = new InstaDownloadFragment();
        adapter2.fragments.add(fragment2);
        adapter2.titles.add(activity.getResources().getString(R.string.insta_download));
        viewPager.setAdapter(activity.pagerAdapter);
        int pageCount = activity.pagerAdapter.getCount();
        // With two pages this gives 1, so the other page stays alive; with one page or none it is
        // also 1.
        viewPager.setOffscreenPageLimit(pageCount > 1 ? pageCount - 1 : 1);
        activity.instagramTab.setBackgroundResource(R.drawable.selected);
        activity.instagramTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.downloadTab.setBackgroundResource(R.drawable.unselected);
        activity.downloadTab.setTextColor(activity.getResources().getColor(R.color.black));
        viewPager.addOnPageChangeListener(new InstagramPageChangeListener(activity));
    }
}
