/*
 * Holds a single final reference to the loading-profiles activity and has no behavior of its own.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

public final class LoadingProfilesHolder {
    public final Activity_LoadingProfiles activity;

    public LoadingProfilesHolder(Activity_LoadingProfiles activity2) {
        this.activity = activity2;
    }
}
