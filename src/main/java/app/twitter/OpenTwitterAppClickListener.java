/*
 * Opens the Twitter app, or shows an "App not found" toast when it cannot be started.
 */
package app.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

public final class OpenTwitterAppClickListener implements View.OnClickListener {
    public final Twitter_Activity activity;

    public OpenTwitterAppClickListener(Twitter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        Objects.requireNonNull(context);
        if (Build.VERSION.SDK_INT > 29) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("android-app://" + "com.twitter.android"));
                context.startActivity(intent);
                // Returning here skips the toast at the end.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (intent != null) {
                context.startActivity(intent);
                // Returning here skips the toast at the end.
                return;
            }
        }
        Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
    }
}
