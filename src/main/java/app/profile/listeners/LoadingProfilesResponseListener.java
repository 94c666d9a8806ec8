/*
 * Volley listener that turns a JSON search reply into the activity's profile list. Each
 * users[i].user object is parsed with Gson into a profile model. The listener then toggles the
 * empty-state view, refreshes the adapter and hides the loading views. If any of that throws, it
 * reports a failed search and stops. After a successful parse, an "isLogin" field equal to "true"
 * makes the activity handle a required login.
 */
package app.profile.listeners;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

public final class LoadingProfilesResponseListener implements com.android.volley.Response.Listener {
    public final Activity_LoadingProfiles activity;

    public LoadingProfilesResponseListener(Activity_LoadingProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResponse(Object obj) {
        Activity_LoadingProfiles activity = this.activity;
        JSONObject object = (JSONObject) obj;
        try {
            // The list is cleared first, so a new reply replaces the earlier results instead of
            // adding to them.
            activity.profileList.clear();
            JSONArray users = object.getJSONArray("users");
            int length = users.length();
            for (int i = 0; i < length; i++) {
                activity.profileList.add(new com.google.gson.Gson().fromJson(users.getJSONObject(i).getJSONObject("user").toString(), Model_InstaUser_Profile.class));
            }
            // Example: a reply with "users": [] leaves the list at size 0, so the no-data view is
            // shown.
            if (activity.profileList.size() > 0) {
                activity.findViewById(R.id.nodata).setVisibility(View.GONE);
            } else {
                activity.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
            }
            activity.adapter.notifyDataSetChanged();
            activity.loadingView.setVisibility(View.GONE);
            activity.statusView.setVisibility(View.GONE);
        } catch (Exception e1) {
            activity.onSearchFailed();
            return;
        }
        // The login check has its own try block. A reply with no "isLogin" field makes getString
        // throw, and that must not turn a successful search into a failure.
        try {
            if (object.getString("isLogin").equals("true")) {
                activity.handleLoginRequired();
            }
        } catch (Exception e1) {}
    }
}
