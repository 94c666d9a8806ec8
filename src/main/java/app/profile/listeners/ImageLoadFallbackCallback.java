/*
 * Picasso load callback with the same behavior as ImageLoadCallback. RetryImageLoadClickListener
 * uses it to settle the spinner, message and retry button once a reloaded profile picture finishes
 * or fails.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LowQualityProfiles;

public class ImageLoadFallbackCallback implements com.squareup.picasso.Callback {
    public final SpinKitView progressBar;
    public final TextView messageView;
    public final Button retryButton;

    public ImageLoadFallbackCallback(Activity_LowQualityProfiles activity, SpinKitView progressBar, TextView messageView, Button retryButton) {
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.retryButton = retryButton;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e1) {
        progressBar.setVisibility(View.GONE);
        messageView.setText("Error on loading image");
        retryButton.setVisibility(View.VISIBLE);
    }
}
