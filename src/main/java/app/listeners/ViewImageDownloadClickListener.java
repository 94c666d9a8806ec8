/*
 * Downloads the image at activity.imagePath with PRDownloader into AppUtils.instaSaveFolder under
 * the name in AppUtils.lastFileName, showing a progress dialog kept on the activity. The start and
 * pause listeners are shared no-op singletons. ViewImageDownloadProgressListener rewrites the
 * dialog text, and DownloadProgressCallback is passed to start for the end of the download.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_View_Image;

public final class ViewImageDownloadClickListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ViewImageDownloadClickListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_View_Image activity = this.activity;
        String downloadUrl = activity.imagePath;
        String destinationFolder = String.valueOf(AppUtils.instaSaveFolder);
        String fileName = AppUtils.lastFileName;
        // The dialog has to be stored on the activity before the download starts, because the
        // progress listener writes to activity.progressDialog.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Downloading...");
        // Back presses and outside taps cannot dismiss it while the download runs.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        DownloadRequestBuilder requestBuilder = PRDownloader.download(downloadUrl, destinationFolder, fileName);
        DownloadRequest downloadRequest = requestBuilder.build();
        downloadRequest.setOnStartOrResumeListener(ViewImageNoopListener.INSTANCE);
        downloadRequest.setOnPauseListener(ViewImagePauseListener.INSTANCE);
        ViewImageDownloadProgressListener progressListener = new ViewImageDownloadProgressListener(activity);
        downloadRequest.setOnProgressListener(progressListener);
        DownloadProgressCallback callback = new DownloadProgressCallback(activity);
        downloadRequest.start(callback);
    }
}
