/*
 * Shares the file at one InstaDownloadAdapter position through the system chooser. It takes a MIME
 * type from AppUtils.getMimeType and wraps the path in a content URI from the FileProvider whose
 * authority is the package name plus ".provider". It sends that URI as the SEND stream.
 */
package app.media.actions;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public ShareClickListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        try {
            if (adapter.paths.size() != 0) {
                String mimeType = AppUtils.getMimeType(adapter.paths.get(position));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(mimeType);
                // getUriForFile throws if the file lies outside the provider's configured paths;
                // the catch below only logs that error, so the tap then does nothing.
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider",
                                new File(adapter.paths.get(position))));
                adapter.context.startActivity(Intent.createChooser(intent, "Share Video!"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
