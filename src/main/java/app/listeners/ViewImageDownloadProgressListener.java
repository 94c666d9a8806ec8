/*
 * Turns PRDownloader progress reports into a percentage shown in the activity's progress dialog,
 * which ViewImageDownloadClickListener creates before the download starts.
 */
package app.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import video.downloader.freevideodownloader.activity.Activity_View_Image;

public final class ViewImageDownloadProgressListener implements OnProgressListener {
    public final Activity_View_Image activity;

    public ViewImageDownloadProgressListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        Activity_View_Image activity = this.activity;
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25. A total of 0
        // throws ArithmeticException.
        long percent = (progress.currentBytes * 100L) / progress.totalBytes;
        // Each report replaces the whole message, for example "Downloading...25%".
        activity.progressDialog.setMessage("Downloading..." + percent + "%");
    }
}
