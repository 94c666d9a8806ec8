/*
 * Shares the photo at the pager's current position by wrapping its path from photoPaths in a
 * content URI from the "<package>.provider" FileProvider authority, typing it with
 * AppUtils.getMimeType, and offering it in an ACTION_SEND chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;

public final class MyPhotoShareClickListener implements View.OnClickListener {
    public final Activity_MyPhotoShowing activity;

    public MyPhotoShareClickListener(Activity_MyPhotoShowing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_MyPhotoShowing activity = this.activity;
        activity.currentPosition = activity.viewPager.getCurrentItem();
        File file = new File(activity.photoPaths.get(activity.currentPosition));
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file, and nothing here catches it.
        Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        String mimeType = AppUtils.getMimeType(activity.photoPaths.get(activity.currentPosition));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType(mimeType);
        shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
