package app.media.actions;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Pages map one to one onto the fragments list, so page count and order follow that list.
 */
public class TabPagerAdapter extends j.m.b.w {

    public final List<Fragment> fragments;

    public TabPagerAdapter(j.m.b.r_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
