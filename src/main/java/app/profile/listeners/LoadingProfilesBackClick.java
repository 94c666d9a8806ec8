package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

/**
 * Back click for the profile-loading screen. It delegates straight to the activity's back handling
 * and, unlike the other back handlers, leaves the ad click counter unchanged.
 */
public final class LoadingProfilesBackClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        activity.onBackPressed();
    }

    public LoadingProfilesBackClick(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
