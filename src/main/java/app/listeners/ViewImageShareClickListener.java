/*
 * Shares the image at activity.imagePath through an ACTION_SEND chooser, using a FileProvider
 * content URI and a MIME type from AppUtils.getMimeType. Any exception is printed, and the tap
 * then has no visible effect.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_View_Image;

public final class ViewImageShareClickListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ViewImageShareClickListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_View_Image activity = this.activity;
        try {
            String mimeType = AppUtils.getMimeType(activity.imagePath);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType(mimeType);
            File file = new File(activity.imagePath);
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured roots; the catch below handles it.
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
            activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
