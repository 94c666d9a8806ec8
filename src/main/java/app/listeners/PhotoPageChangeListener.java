/*
 * Shows the file name of the photo now on screen as the photo viewer's title, each time the pager
 * settles on a page.
 */
package app.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.apache.commons.lang3.StringUtils;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Activity_MyPhotoShowing activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
    }

    public PhotoPageChangeListener(Activity_MyPhotoShowing activity_MyPhotoShowing) {
        this.activity = activity_MyPhotoShowing;
    }

    /**
     * The name is read through the pager's current item rather than the index i.
     * substringAfterLast keeps only the text after the last slash, so a/b/c.jpg shows as c.jpg. A
     * path with no slash shows no name.
     */
    @Override
    public void onPageSelected(int i) {
        ((TextView) this.activity.findViewById(R.id.txtmainname)).setText(StringUtils.substringAfterLast(this.activity.photoPaths.get(this.activity.viewPager.getCurrentItem()), "/"));
    }
}
