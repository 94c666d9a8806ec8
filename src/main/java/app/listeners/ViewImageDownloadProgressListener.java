package app.listeners;

import video.downloader.freevideodownloader.activity.Activity_View_Image;

public final class ViewImageDownloadProgressListener implements d.f.d_2 {
    public final Activity_View_Image activity;

    public ViewImageDownloadProgressListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.f.g_2 response) {
        Activity_View_Image activity = this.activity;
        // Multiplying before dividing keeps integer precision: n=512, o=2048 gives 25. An o of 0
        // throws ArithmeticException.
        long progress = (response.n * 100L) / response.o;
        activity.progressDialog.setMessage("Downloading..." + progress + "%");
    }
}
