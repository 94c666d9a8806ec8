/*
 * Facebook counterpart of the Instagram screen: a ViewPager with a Facebook tab and a download
 * tab, plus an open-app button and a back button, all handled by listener objects. A runnable
 * posted 10 ms after the listeners are set builds the pages.
 */
package video.downloader.freevideodownloader.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FacebookSecondTabClickListener;
import app.listeners.FacebookBackClickListener;
import app.listeners.FacebookFirstTabClickListener;
import app.listeners.FacebookPagerSetupRunnable;
import app.listeners.OpenFacebookClickListener;

import video.downloader.freevideodownloader.R;

public class Activity_Main_Facebook extends AppCompatActivity {
    public TextView downloadTab;
    public TextView facebookTab;
    public ViewPager viewPager;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_facebook_fragment);
        this.viewPager = (ViewPager) findViewById(R.id.fbvp);
        this.downloadTab = (TextView) findViewById(R.id.download);
        this.facebookTab = (TextView) findViewById(R.id.facebbok);
        (Build.VERSION.SDK_INT > 29 ? findViewById(R.id.txtsponsored) : findViewById(R.id.txtsponsored)).setVisibility(Build.VERSION.SDK_INT > 29 ? 0 : 8);
        findViewById(R.id.backfb).setOnClickListener(new FacebookBackClickListener(this));
        findViewById(R.id.LLOpenFacebbook).setOnClickListener(new OpenFacebookClickListener(this));
        this.facebookTab.setOnClickListener(new FacebookFirstTabClickListener(this));
        this.downloadTab.setOnClickListener(new FacebookSecondTabClickListener(this));
        // Posting delays pager setup until after onCreate returns. Until the runnable runs,
        // getCurrentItem() reports 0, so an early back press closes the screen.
        new Handler().postDelayed(new FacebookPagerSetupRunnable(this), 10);
    }

    public void onBackPressed() {
        // Only the first page exits; from the second page, back switches to the first.
        if (this.viewPager.getCurrentItem() == 0) {
            finish();
        } else {
            this.viewPager.setCurrentItem(0);
        }
    }


    public void onStop() {
        super.onStop();
        try {
            System.gc();
            // This runs after super.onStop(), and the collection request is only a hint to the VM.
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as InstagramPagerAdapter: parallel page and title lists, with getCount taken from
     * fragments. Behavior 1 limits RESUMED to the page on screen.
     */
    public static class FacebookPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public FacebookPagerAdapter(FragmentManager fm) {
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
}
