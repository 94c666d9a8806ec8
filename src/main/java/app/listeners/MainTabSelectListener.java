/*
 * Maps a bottom-bar selection onto the main activity's ViewPager: index 0 shows page 0, and any
 * other index shows page 1.
 */
package app.listeners;

import me.ibrahimsn.lib.OnItemSelectedListener;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class MainTabSelectListener implements OnItemSelectedListener {
    public final Main_New_Activity mainActivity;

    @Override
    public final boolean onItemSelect(int i) {
        Main_New_Activity activity = this.mainActivity;
        // For example, index 2 also lands on page 1.
        if (i == 0) {
            activity.viewPager.setCurrentItem(0);
        } else {
            activity.viewPager.setCurrentItem(1);
        }
        return false;
    }

    public MainTabSelectListener(Main_New_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
