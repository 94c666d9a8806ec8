/*
 * Pages a fixed list of fragments, one per position, and takes the page count from the list's
 * size.
 */
package app.media.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // The position must be within 0 to size minus one of the given list.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
