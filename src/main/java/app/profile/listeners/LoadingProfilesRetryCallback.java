package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

public final class LoadingProfilesRetryCallback implements d.d.b.p_2.a {
    @Override
    public final void a(d.d.b.t_2 volleyError) {
        // Any request error falls through to the cookie based search; the error itself is not
        // read.
        activity.searchWithCookie();
    }

    public LoadingProfilesRetryCallback(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
