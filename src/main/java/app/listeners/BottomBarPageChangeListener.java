/*
 * Keeps Main_New_Activity's bottom bar in step with its ViewPager by setting the bar's active item
 * from the page index on every scroll callback.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

public class BottomBarPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final Main_New_Activity activity;

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels)
    {

        // Position here is the page at the left edge, so dragging from page 0 keeps item 0 until
        // page 1 fills the view; every index above 0 maps to item 1.
        if(position == 0)
        {


            activity.bottomBar.setItemActiveIndex(0);
        }
        else
        {
            activity.bottomBar.setItemActiveIndex(1);
        }
    }

    @Override
    public void onPageSelected(int position)
    {

    }
    public BottomBarPageChangeListener(Main_New_Activity mainNewActivity) {
        this.activity= mainNewActivity;
    }
}
