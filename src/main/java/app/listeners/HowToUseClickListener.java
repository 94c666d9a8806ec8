/*
 * Opens the settings screen's how-to-use dialog: a title-less dialog holding a ViewPager filled by
 * Activity_Setting.ImagePagerAdapter, with next and previous arrow buttons. The dialog is stored
 * in activity.dialog, replacing any earlier one, so the activity can reach it later.
 * SettingPageChangeListener is given both arrow views along with page changes, while the arrow
 * clicks move the pager through NextPageClickListener and PreviousPageClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class HowToUseClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    @Override
    public final void onClick(View it) {
        activity.dialog = new Dialog(activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.how_to_use);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity are
        // changed.
        layoutParams.copyFrom(activity.dialog.getWindow().getAttributes());
        // Full width, only as tall as its content, centred.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.getWindow().setAttributes(layoutParams);
        // Back and outside taps can't close it, so closing has to come from the dialog's own views
        // or other code.
        activity.dialog.setCancelable(false);
        ViewPager viewPager = activity.dialog.findViewById(R.id.viewpager);
        ImageView imgNext = activity.dialog.findViewById(R.id.next);

        ImageView imgBack = activity.dialog.findViewById(R.id.prevoious);
        // The previous arrow starts hidden because the pager opens on the first page.
        imgBack.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new SettingPageChangeListener(activity, imgNext, imgBack));
        imgNext.setOnClickListener(new NextPageClickListener(viewPager));
        imgBack.setOnClickListener(new PreviousPageClickListener(viewPager));
        Activity_Setting.ImagePagerAdapter adapter = activity.new ImagePagerAdapter(activity);
        viewPager.setAdapter(adapter);
        activity.dialog.show();
    }

    public HowToUseClickListener(Activity_Setting activity) {
        this.activity = activity;
    }
}
