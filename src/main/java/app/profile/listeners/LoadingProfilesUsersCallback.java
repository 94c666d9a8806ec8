/*
 * Volley success listener that parses a search response into the activity's profile list and
 * refreshes the screen. The body must be a JSON object whose "users" array holds entries with a
 * nested "user" object, and Gson maps each one to a profile model. Any Exception while parsing or
 * updating views goes to the activity's onSearchFailed.
 */
package app.profile.listeners;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

public final class LoadingProfilesUsersCallback implements com.android.volley.Response.Listener {
    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        try {
            // The list is cleared before parsing, so a failure midway leaves it empty or partly
            // filled when onSearchFailed runs.
            activity.profiles.clear();
            JSONArray recoms = new JSONObject(s).getJSONArray("users");
            int recomsCount = recoms.length();
            for (int i = 0; i < recomsCount; i++) {
                activity.profiles.add(new com.google.gson.Gson().fromJson(recoms.getJSONObject(i).getJSONObject("user").toString(), Model_InstaUser_Profile.class));
            }
            // Example: a body with an empty "users" array gives zero profiles, so the no-data view
            // is shown while the loading animation and empty text are hidden.
            if (activity.profiles.size() > 0)
                activity.findViewById(R.id.nodata).setVisibility(View.GONE);
            else
                activity.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
            // @formatter:off
            activity.profileAdapter.notifyDataSetChanged();
            activity.loadingAnimation.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.GONE);
            // @formatter:on
        } catch (Exception err) {
            activity.onSearchFailed();
        }
    }

    public LoadingProfilesUsersCallback(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
