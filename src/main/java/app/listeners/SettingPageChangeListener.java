/*
 * Shows or hides the settings pager's next and back arrows as the selected page changes.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.activity.Activity_Setting;

public class SettingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageView backButton;
    public final ImageView nextButton;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
    }

    /**
     * Argument order matters: the first image view becomes the next arrow and the second becomes
     * the back arrow.
     */
    public SettingPageChangeListener(Activity_Setting activity_Setting, ImageView imageView, ImageView imageView2) {
        this.nextButton = imageView;
        this.backButton = imageView2;
    }

    @Override
    public void onPageSelected(int i) {
        // Hide "next" on the last page and "back" on the first one
        if (i == 4) {
            this.nextButton.setVisibility(View.GONE);
        } else {
            this.nextButton.setVisibility(View.VISIBLE);
        }
        if (i == 0) {
            this.backButton.setVisibility(View.GONE);
        } else {
            this.backButton.setVisibility(View.VISIBLE);
        }
    }
}
