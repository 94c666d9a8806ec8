package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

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
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Downloading...");
        // Back presses cannot dismiss the dialog; it stays until code dismisses it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        d.f.n.d_2 downloadRequest = new d.f.n.d_2(downloadUrl, destinationFolder, fileName);
        d.f.n.a progressDownload = new d.f.n.a(downloadRequest);
        progressDownload.m = ViewImageNoopListener.INSTANCE;
        progressDownload.n = ViewImagePauseListener.INSTANCE;
        // Progress rewrites the dialog message as a percentage. The start and pause hooks set
        // above do nothing.
        ViewImageDownloadProgressListener progressListener = new ViewImageDownloadProgressListener(activity);
        progressDownload.k = progressListener;
        DownloadProgressCallback callback = new DownloadProgressCallback(activity);
        progressDownload.d(callback);
    }
}
