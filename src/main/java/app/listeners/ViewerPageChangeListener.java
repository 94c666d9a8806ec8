package app.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.apache.commons.lang3.StringUtils;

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
        // The name is taken from the pager's current item, not from the position argument: the text
        // after the last "/" of that image path.
        String mainName = StringUtils.substringAfterLast(activity.images
                .get(activity.vp.getCurrentItem()), "/");

        // The view is looked up again on every page change.
        TextView tv_mainName = ((TextView) activity
                .findViewById(R.id.txtmainname));
        tv_mainName.setText(mainName);


    }
    public ViewerPageChangeListener(Activity_View_Whatsapp_Images whatsappImage) {
        activity= whatsappImage;
    }
}
