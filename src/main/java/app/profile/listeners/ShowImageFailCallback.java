package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageFailCallback implements d.d.b.p_2.a {
    @Override
    public final void a(d.d.b.t_2 volleyError) {
        // An error here restarts with the main profile request; the error object is not read.
        activity.requestProfile();
    }

    public ShowImageFailCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
