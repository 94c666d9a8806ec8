/*
 * Sends the image the activity is showing to one target app. onClick turns activity.imagePath into
 * a content URI through this app's FileProvider authority and wraps it in ACTION_SEND with a read
 * grant. The intent is limited to the package com.whatsapp, and any exception along the way
 * becomes a toast.
 */
package video.downloader.freevideodownloader.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import video.downloader.freevideodownloader.activity.Activity_View_Image;

/**
 * Reposts the shown image: sends its content URI to WhatsApp, as the status viewer's repost does.
 */
public final class ViewImageRepostClickListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ViewImageRepostClickListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The authority is the package name plus ".provider". A file outside the paths that
            // provider exposes makes getUriForFile throw, which ends in the toast.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Without this grant the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // With the package fixed, a missing app makes startActivity throw
            // ActivityNotFoundException, which the catch turns into the toast.
            intent.setPackage("com.whatsapp");
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
        }
    }
}
