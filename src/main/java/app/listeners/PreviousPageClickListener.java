/*
 * Moves the given pager one page back on each click. On page 0 the index becomes -1, which
 * ViewPager clamps to 0, so nothing changes.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final ViewPager pager;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.pager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    public PreviousPageClickListener(ViewPager viewPager) {
        this.pager = viewPager;
    }
}
