/*
 * Hosts an Instagram section as a two-tab ViewPager. A runnable posted 10 ms after onCreate builds
 * the pages, and listener objects handle the tab, open-app and back clicks. Back on any page but
 * the first returns to the first page; back on the first page closes the screen.
 */
package video.downloader.freevideodownloader.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.listeners.InstagramPagerSetupRunnable;
import app.listeners.InstagramBackClickListener;
import app.listeners.InstagramSecondTabClickListener;
import app.listeners.OpenInstagramClickListener;
import app.listeners.InstagramFirstTabClickListener;

import video.downloader.freevideodownloader.R;

public class Activity_Instagram_Main extends AppCompatActivity {
    public Activity_Instagram_Main.InstagramPagerAdapter pagerAdapter;
    public TextView downloadTab;
    public TextView instagramTab;
    public ViewPager viewPager;

    /**
     * Keeps the pages and their titles in two parallel lists. getCount follows fragments only, so
     * titles needs an entry for every page or getPageTitle throws.
     */
    public static class InstagramPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public InstagramPagerAdapter(FragmentManager fm) {
            // 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible
            // page reaches RESUMED, and the others stay STARTED.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insta_main_fragment);
        this.viewPager = (ViewPager) findViewById(R.id.instavp);
        this.downloadTab = (TextView) findViewById(R.id.download);
        this.instagramTab = (TextView) findViewById(R.id.insta);
        (Build.VERSION.SDK_INT > 29 ? findViewById(R.id.txtsponsored) : findViewById(R.id.txtsponsored)).setVisibility(Build.VERSION.SDK_INT > 29 ? 0 : 8);
        // new Handler() binds to the main looper here, so the setup runnable runs on the UI thread
        // about 10 ms later.
        new Handler().postDelayed(new InstagramPagerSetupRunnable(this), 10);
        findViewById(R.id.instagram).setOnClickListener(new OpenInstagramClickListener(this));
        this.instagramTab.setOnClickListener(new InstagramFirstTabClickListener(this));
        this.downloadTab.setOnClickListener(new InstagramSecondTabClickListener(this));
        findViewById(R.id.instaback).setOnClickListener(new InstagramBackClickListener(this));
    }

    public void onBackPressed() {
        if (this.viewPager.getCurrentItem() == 0) {
            finish();
        } else {
            this.viewPager.setCurrentItem(0);
        }
    }

    /**
     * System.gc() and Runtime.gc() only ask the VM to collect; neither call is guaranteed to free
     * anything.
     */
    public void onStop() {
        super.onStop();
        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
