package app.files.list;

import android.content.Intent;
import android.view.View;

import app.profile.listeners.LoadingProfilesHolder;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LowQualityProfiles;

// Opens the selected user's profile
public final class InstaUserCardClickListener implements View.OnClickListener {
    public final InstaUserAdapter.InstaUserViewHolder holder;


    public InstaUserCardClickListener(final InstaUserAdapter.InstaUserViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(final View v) {
        // The adapter's host must be assigned before any card is clicked. This line is outside the
        // try.
        final LoadingProfilesHolder host = holder.getAdapter().host;
        final int adapterPosition = holder.getAdapterPosition();
        final Activity_LoadingProfiles activity = host.activity;
        // A failed lookup, for example position -1 while a layout is pending, is only logged and
        // no screen opens.
        try {
            final Intent intent = new Intent(activity, Activity_LowQualityProfiles.class);
            // Indexes the activity's profiles list, not this adapter's users, so both lists must
            // hold the same items in the same order. The profile is sent as Gson's JSON
            // under the key "user".
            intent.putExtra("user", new com.google.gson.Gson().toJson(activity.profiles.get(adapterPosition)));
            activity.startActivity(intent);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
