/*
 * Assumes DownloadStartListener has already stored the dialog in host.progressDialog. The
 * percentage is currentBytes * 100 / totalBytes in long arithmetic, so 512 of 2048 bytes shows
 * "Downloading...25%".
 */
package app.facebook;

import android.app.ProgressDialog;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * Writes the download's percentage into the progress dialog.
 */
public final class DownloadProgressListener implements OnProgressListener {
    public final FacebookFragment host;

    public DownloadProgressListener(FacebookFragment host) {
        this.host = host;
    }

    @Override
    public final void onProgress(Progress progress) {
        ((ProgressDialog) host.progressDialog).setMessage("Downloading..." + progress.currentBytes * 100L / progress.totalBytes + "%");
    }
}
