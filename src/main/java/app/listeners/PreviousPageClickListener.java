package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.activity.Activity_Setting;

/**
 * Moves the pager one page back.
 */
public final class PreviousPageClickListener implements View.OnClickListener {
    public final ViewPager pager;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.pager;
        int i = Activity_Setting.INITIAL_STATE;
        // ViewPager clamps the index, so a tap on page 0 stays on page 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    public PreviousPageClickListener(ViewPager viewPager) {
        this.pager = viewPager;
    }
}
