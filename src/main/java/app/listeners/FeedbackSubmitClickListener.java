/*
 * Checks the feedback form and, once both fields hold text, sends the message with app and device
 * details through a request built from ClientVideoStatus.getClientfeedback(), with
 * FeedbackCallback receiving the result. The activity's isSending flag gates the send, and the
 * progress overlay is shown while a request is under way. If no client is available, the overlay
 * is hidden again and a toast is shown.
 */
package app.listeners;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Feedback;
import video.downloader.freevideodownloader.feedback.ClientVideoStatus;
import video.downloader.freevideodownloader.feedback.ServiceVideoStatus;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final Activity_Feedback activity;

    public FeedbackSubmitClickListener(Activity_Feedback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Feedback activity = this.activity;
        // The message is checked first, so an empty or whitespace-only message stops here and the
        // email field is not checked until the message is filled.
        if (activity.messageInput.getText().toString().trim().equalsIgnoreCase("")) {
            activity.messageInput.setError("Please fill");
        } else if (activity.emailInput.getText().toString().trim().equalsIgnoreCase("")) {
            activity.emailInput.setError("Please fill");
        } else {
            // If the package lookup fails, version stays null and is still passed as the version
            // argument of the request.
            String version = null;
            PackageInfo packageInfo = null;
            try {
                packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
            String versionName = version;
            String appName = activity.getResources().getString(R.string.app_name);
            int sdkVersion = Build.VERSION.SDK_INT;
            String deviceModel = Build.MODEL;
            String packageName = activity.getPackageName();
            String sdkVersionText = String.valueOf(sdkVersion);
            String message = activity.messageInput.getText().toString();
            String email = activity.emailInput.getText().toString();
            // Setting isSending before enqueuing makes later taps return without effect until the
            // flag is cleared again.
            if (!activity.isSending) {
                activity.progressLayout.setVisibility(View.VISIBLE);
                activity.isSending = true;
                if (ClientVideoStatus.getClientfeedback() != null) {
                    ClientVideoStatus.getClientfeedback().create(ServiceVideoStatus.class).sendfeedback(appName, packageName, message, email, deviceModel, sdkVersionText, versionName).enqueue(new FeedbackCallback(activity));
                    // Returning here skips the fallback below, which runs only when
                    // getClientfeedback() gives null.
                    return;
                }
                activity.progressLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "Somethings wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
