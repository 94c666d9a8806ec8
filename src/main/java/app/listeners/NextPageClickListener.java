/*
 * Moves the given pager one page forward on each click. On the last page ViewPager clamps the
 * index, so nothing changes.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class NextPageClickListener implements View.OnClickListener {
    public final ViewPager pager;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.pager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public NextPageClickListener(ViewPager viewPager) {
        this.pager = viewPager;
    }
}
