/*
 * Hosts two tabs: a status fragment and a saved fragment, shown in a ViewPager through
 * FragmentTabAdapter. Two TextViews act as tab headers; their click listeners and a
 * TabPageChangeListener take this activity and the public viewPager, imageTab and savedTab fields.
 * The save folders are created before the fragments are built. Back from the second tab returns to
 * the first before the activity closes.
 */
package video.downloader.freevideodownloader.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.media.AppUtils;
import app.gartaro.WhatsappSavedFragment;
import app.gartaro.WhatsappStatusFragment;
import app.listeners.BackClickListener;
import app.listeners.TabPageChangeListener;
import app.listeners.OpenWhatsappClickListener;
import app.listeners.WhatsappSavedTabClickListener;
import app.listeners.WhatsappImageTabClickListener;
import shared.helpers.CommonHelpers;

import video.downloader.freevideodownloader.R;

public class Activity_Whatsapp extends AppCompatActivity {
    public ViewPager viewPager;
    public TextView imageTab;
    public TextView savedTab;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.whatsapp_activity);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.imageTab = (TextView) findViewById(R.id.image);
        this.savedTab = (TextView) findViewById(R.id.saved);
        // The sponsored label is visible only above API 29 and gone on every earlier level.
        if (Build.VERSION.SDK_INT > 29) {
            findViewById(R.id.txtsponsored).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txtsponsored).setVisibility(View.GONE);
        }
        // Folders are created before any fragment is added, so both tabs start with their save
        // locations ready.
        AppUtils.createSaveFolders();
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        WhatsappStatusFragment whatsappStatusFragment = new WhatsappStatusFragment();
        String imagesTitle = getResources().getString(R.string.images);
        // Each fragment is added together with its title to keep the two lists aligned: index 0 is
        // the status tab, index 1 the saved tab.
        fragmentTabAdapter.fragments.add(whatsappStatusFragment);
        fragmentTabAdapter.titles.add(imagesTitle);
        WhatsappSavedFragment whatsappSavedFragment = new WhatsappSavedFragment();
        String savedTitle = getResources().getString(R.string.saved);
        fragmentTabAdapter.fragments.add(whatsappSavedFragment);
        fragmentTabAdapter.titles.add(savedTitle);
        this.viewPager.setAdapter(fragmentTabAdapter);
        // With two pages this gives a limit of 1, which keeps the other page in memory. A single
        // page would still use 1, since the limit is never set below 1.
        this.viewPager.setOffscreenPageLimit(fragmentTabAdapter.getCount() > 1 ? fragmentTabAdapter.getCount() - 1 : 1);
        // The headers start in the selected and unselected styles to match page 0, which the pager
        // shows first.
        CommonHelpers.setWhatsappTabBackground(this, R.drawable.whatsapp_selected, this.imageTab);
        this.imageTab.setTextColor(getResources().getColor(R.color.white));
        CommonHelpers.setWhatsappTabBackground(this, R.drawable.unselected, this.savedTab);
        this.savedTab.setTextColor(getResources().getColor(R.color.black));
        this.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        findViewById(R.id.imBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.LLOpenWhatsapp).setOnClickListener(new OpenWhatsappClickListener(this));
        this.imageTab.setOnClickListener(new WhatsappImageTabClickListener(this));
        this.savedTab.setOnClickListener(new WhatsappSavedTabClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back from the second page returns to the first; from the first page it closes the
        // activity.
        if (this.viewPager.getCurrentItem() == 1) {
            this.viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Backed by two parallel lists, so getItem(i) and getPageTitle(i) stay valid only while both lists
     * keep the same size and order.
     */
    public static class FragmentTabAdapter extends FragmentPagerAdapter {
        /**
         * Index i here must match index i in titles.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @SuppressLint({"WrongConstant"})
        public FragmentTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            // The count comes only from fragments, so a title list longer than fragments is never
            // read past this count.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }
}
