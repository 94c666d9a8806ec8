/*
 * Shares the image shown in the WhatsApp image viewer through the system chooser. It stores the
 * pager's current page in position, turns that path into a content URI from the app's
 * FileProvider, and sends the URI with a MIME type from AppUtils.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

public final class ShareImageClickListener implements View.OnClickListener {
    public final Activity_View_Whatsapp_Images activity;

    @Override
    public final void onClick(View view) {
        Activity_View_Whatsapp_Images activity2 = activity;
        activity2.position = activity2.vp.getCurrentItem();
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // for the app, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".provider", new File(activity2.images.get(activity2.position)));
        String mimeType = AppUtils.getMimeType(activity2.images.get(activity2.position));
        // ACTION_SEND with EXTRA_STREAM hands the file over as a content URI instead of a raw
        // path.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.STREAM", uri);
        activity2.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public ShareImageClickListener(Activity_View_Whatsapp_Images activity_View_Whatsapp_Images) {
        this.activity = activity_View_Whatsapp_Images;
    }
}
