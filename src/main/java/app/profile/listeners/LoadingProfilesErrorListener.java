package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

/**
 * Any request error reaches the activity as a failed profile search.
 */
public final class LoadingProfilesErrorListener implements d.d.b.p_2.a {
    public final Activity_LoadingProfiles activity;

    public LoadingProfilesErrorListener(Activity_LoadingProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void a(d.d.b.t_2 error) {
        this.activity.onSearchFailed();
    }
}
