package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageRetryCallback implements d.d.b.p_2.a {
    @Override
    public final void a(d.d.b.t_2 volleyError) {
        // On a request error the error is ignored and the fallback profile request starts.
        activity.requestProfileFallback();
    }

    public ShowImageRetryCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
