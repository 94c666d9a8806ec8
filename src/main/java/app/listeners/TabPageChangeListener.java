/*
 * Restyles Activity_Whatsapp's two tabs when its ViewPager settles on a page: the selected page's
 * tab gets the whatsapp_selected background with white text, the other the unselected background
 * with black text. Scroll callbacks are ignored, so styling changes only on selection.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final Activity_Whatsapp activity;

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels)
    {

    }

    /**
     * Keeps tab styling in step with swipes. It mirrors WhatsappImageTabClickListener.
     */
    @Override
    public void onPageSelected(int position)
    {
        // Page 0 highlights imageTab; every other index highlights savedTab, so a third page would
        // also show as the saved tab.
        if(position == 0)
        {
            // Both tabs are restyled in each branch, so the pair never shows two highlighted tabs
            // or a stale style.
            activity.imageTab.setBackground(activity.getResources().getDrawable(R.drawable.whatsapp_selected));
            activity.imageTab.setTextColor(activity.getResources().getColor(R.color.white));
            activity.savedTab.setBackground(activity.getResources().getDrawable(R.drawable.unselected));
            activity.savedTab.setTextColor(activity.getResources().getColor(R.color.black));
        }
        else
        {
            activity.savedTab.setBackground(activity.getResources().getDrawable(R.drawable.whatsapp_selected));
            activity.savedTab.setTextColor(activity.getResources().getColor(R.color.white));
            activity.imageTab.setBackground(activity.getResources().getDrawable(R.drawable.unselected));
            activity.imageTab.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }
    public TabPageChangeListener(Activity_Whatsapp whatsappImage) {
        activity= whatsappImage;
    }
}
