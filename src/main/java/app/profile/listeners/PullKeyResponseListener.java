/*
 * Volley listener that reads the string field "s" from a JSON reply and decrypts it with
 * Decryptor. If the result is longer than one character, it is trimmed and saved under "pull2" in
 * the default shared preferences. In every case, including any exception, it then calls
 * continueLoading, so loading always resumes.
 */
package app.profile.listeners;

import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.ui.dialog.Decryptor;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

public final class PullKeyResponseListener implements com.android.volley.Response.Listener {
    public final Activity_LoadingProfiles activity;

    public PullKeyResponseListener(Activity_LoadingProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResponse(Object obj) {
        Activity_LoadingProfiles activity = this.activity;
        JSONObject object = (JSONObject) obj;
        try {
            String encrypted = object.getString("s");
            String key = "";
            // An "s" value of zero or one character skips decryption. The key stays empty and
            // fails the length check below, so nothing is saved.
            if (encrypted.length() > 1) {
                key = new String(new Decryptor().decrypt(encrypted.trim()));
            }
            if (key.length() > 1) {
                // commit writes synchronously, so the saved value is in place before
                // continueLoading runs.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pull2", key.trim()).commit();
            }
            activity.continueLoading();
        } catch (Exception e) {
            // Loading goes on even when the key could not be fetched
            activity.continueLoading();
        }
    }
}
