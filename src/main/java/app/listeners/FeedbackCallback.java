package app.listeners;

import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.activity.Activity_Feedback;
import video.downloader.freevideodownloader.feedback.ModelFeedback;

/**
 * Handles the result of sending feedback from Activity_Feedback.
 */
public class FeedbackCallback implements Callback<ModelFeedback> {
    public final Activity_Feedback activity;

    public FeedbackCallback(Activity_Feedback activity_Feedback) {
        this.activity = activity_Feedback;
    }

    @Override
    public void onFailure(Call<ModelFeedback> call, Throwable throwable) {
        // On failure the user is pointed to the Play Store instead.
        this.activity.isSending = false;
        this.activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ModelFeedback> call, Response<ModelFeedback> response) {
        // Any answer ends the send: the spinner is hidden and another tap may send again.
        this.activity.isSending = false;
        this.activity.progressLayout.setVisibility(View.GONE);
        // Nothing below runs unless the answer's code is 200.
        if (response.code() == 200) {
            // The message is shown either way; the inputs are cleared only when the body's status
            // is true.
            if (response.body().getStatus()) {
                StringBuilder builder = CommonHelpers.newStringBuilder("");
                builder.append(response.body().getMessage());
                Toast.makeText(this.activity, builder.toString(), Toast.LENGTH_SHORT).show();
                this.activity.messageInput.setText("");
                this.activity.emailInput.setText("");
            } else {
                Toast.makeText(this.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
