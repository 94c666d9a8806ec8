package app.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

public class ViewerPageChangeListener implements ViewPager.OnPageChangeListener
{

    public final Activity_View_Whatsapp_Images activity;

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // The name is taken from the pager's current item, not from the position argument. It uses
        // s.a.a.a.a.b on that image path with "/".
        String mainName = s.a.a.a.a.b(activity.images
                .get(activity.viewPager.getCurrentItem()), "/");

        // The view is looked up again on every page change.
        TextView tv_mainName = ((TextView) activity
                .findViewById(R.id.txtmainname));
        tv_mainName.setText(mainName);


    }
    public ViewerPageChangeListener(Activity_View_Whatsapp_Images whatsappImage) {
        activity= whatsappImage;
    }
}
