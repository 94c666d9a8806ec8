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
    public void onProgress(Progress response) {
        Activity_View_Image activity = this.activity;
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25. A total of 0
        // throws ArithmeticException.
        long progress = (response.currentBytes * 100L) / response.totalBytes;
        activity.progressDialog.setMessage("Downloading..." + progress + "%");
    }
}
