package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

/**
 * Dialog button handler that dismisses the dialog first and then finishes the profile-loading
 * activity. This way the dialog is gone before its activity goes away.
 */
public final class LoadingProfilesExitClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
    public LoadingProfilesExitClick(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
