/*
 * Settings action that opens a fixed web page in whichever app handles a VIEW intent; if starting
 * it throws, such as when no app can handle the link, a short error toast appears instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class OpenWebsiteClickListener implements View.OnClickListener {

    public final Activity_Setting activity;

    @Override
    public final void onClick(View v) {
        String url = "https://developer.example/home";
        Intent i = null;
        try {
            i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            activity.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this.activity, "Somethings went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    public OpenWebsiteClickListener(Activity_Setting activity) {
        this.activity = activity;
    }
}
