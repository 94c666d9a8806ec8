/*
 * Keeps WPImageViewedActivity's caption and its save and delete buttons in step with the ViewPager
 * page. On each page selection it reads the status at that index from the activity's statuses list
 * and derives a file name from it. It then checks whether a file of that name already exists in
 * saveFolderPath: if so the delete layout shows, otherwise the download layout. Scroll callbacks
 * are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import video.downloader.freevideodownloader.activity.WPImageViewedActivity;
import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

public class StatusPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WPImageViewedActivity activity;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    public StatusPageChangeListener(WPImageViewedActivity wPImageViewedActivity) {
        this.activity = wPImageViewedActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        ArrayList<ModelWhatsappStatus> arrayList = this.activity.statuses;
        // A null or empty list skips every update, so the previous caption and buttons stay as
        // they were.
        if (arrayList != null && arrayList.size() != 0) {
            // In "del" mode the shown name is the file's own name; otherwise it is the last "%2F"
            // segment of the path.
            if ("del".equals(this.activity.viewMode)) {
                // Index i comes straight from the pager; it must lie within statuses, or get
                // throws.
                File file = new File(this.activity.statuses.get(i).getPath());
                this.activity.nameText.setText(file.getName());
                // Only the name is kept, so a saved copy matches whatever folder the source lives
                // in.
                File file2 = new File(this.activity.saveFolderPath, file.getName());
                boolean exists = file2.exists();
                if (exists) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two layouts
                    // shows.
                    this.activity.deleteLayout.setVisibility(0);
                    this.activity.downloadLayout.setVisibility(8);
                    return;
                }
                this.activity.deleteLayout.setVisibility(8);
                this.activity.downloadLayout.setVisibility(0);
                return;
            }
            // e.g. "a%2Fb%2Fstatus.jpg" gives "status.jpg"; a path without "%2F" is used whole.
            String[] split = this.activity.statuses.get(i).getPath().split("%2F");
            String fileName = split[split.length - 1];
            this.activity.nameText.setText(fileName);
            File file3 = new File(this.activity.saveFolderPath, fileName);
            boolean exists2 = file3.exists();
            if (exists2) {
                this.activity.deleteLayout.setVisibility(0);
                this.activity.downloadLayout.setVisibility(8);
                return;
            }
            this.activity.deleteLayout.setVisibility(8);
            this.activity.downloadLayout.setVisibility(0);
        }
    }
}
