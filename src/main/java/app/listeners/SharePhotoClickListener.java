/*
 * Shares one grid photo through the system chooser, wrapping its file in a content URI from the
 * app's FileProvider and typing the SEND intent with AppUtils.getMimeType.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class SharePhotoClickListener implements View.OnClickListener {
    public final Activity_MyPhotoCreation.PhotoGridAdapter adapter;
    public final int position;

    public SharePhotoClickListener(Activity_MyPhotoCreation.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        // The authority is the package name plus ".provider" and must match the provider declared
        // for this app, with the file inside its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(adapter.owner, this.adapter.activity.getPackageName() + ".provider", new File(this.adapter.paths.get(this.position)));
        String mimeType = AppUtils.getMimeType(this.adapter.paths.get(this.position));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.STREAM", uri);
        this.adapter.owner.startActivity(Intent.createChooser(intent, "Share via"));

    }
}
