/*
 * Volley listener that reads the "s" field of a JSON response. If the field is longer than one
 * character, it decrypts it with Decryptor and stores the trimmed result under the "pull2"
 * preference. It then requests the profile.
 */
package app.profile.listeners;

import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.ui.dialog.Decryptor;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageSavePullCallback implements com.android.volley.Response.Listener {
    @Override
    public final void onResponse(Object response) {
        JSONObject jSONObject = (JSONObject) response;
        try {
            String token = jSONObject.getString("s");
            String decriptedToken = "";
            if (token.length() > 1)
                decriptedToken = new String(new Decryptor().decrypt(token.trim()));
            // A decrypted value of one character or less is not saved, so any earlier stored
            // "pull2" value stays in place.
            if (decriptedToken.length() > 1)
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("pull2", decriptedToken.trim()).apply();
            activity.requestProfile();
        } catch (Exception err) {
            activity.requestProfile();
        }
    }

    public ShowImageSavePullCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
