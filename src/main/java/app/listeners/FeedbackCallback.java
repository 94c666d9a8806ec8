package app.listeners;

import android.widget.Toast;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.activity.Activity_Feedback;
import video.downloader.freevideodownloader.feedback.ModelFeedback;

/**
 * Handles the result of sending feedback from Activity_Feedback.
 */
public class FeedbackCallback implements t.f<ModelFeedback> {
    public final Activity_Feedback activity;

    public FeedbackCallback(Activity_Feedback activity_Feedback) {
        this.activity = activity_Feedback;
    }

    @Override
    public void onFailure(t.d_2<ModelFeedback> call, Throwable throwable) {
        // 8 is View.GONE. On failure the user is pointed to the Play Store instead.
        this.activity.progressBar.setVisibility(8);
        Toast.makeText(this.activity, "Please send feedback in playstore", 0).show();
    }

    @Override
    public void onResponse(t.d_2<ModelFeedback> call, t.a0<ModelFeedback> response) {
        // Nothing below runs unless response.a.r equals 200.
        if (response.a.r == 200) {
            this.activity.isSending = false;
            // isSending is cleared for any 200. The inputs are cleared and the spinner hidden only
            // when the body's status is true.
            if (response.b.getStatus()) {
                StringBuilder builder = CommonHelpers.newStringBuilder("");
                builder.append(response.b.getMessage());
                Toast.makeText(this.activity, builder.toString(), 0).show();
                this.activity.messageInput.setText("");
                this.activity.emailInput.setText("");
                this.activity.progressBar.setVisibility(8);
            }
        }
    }
}
