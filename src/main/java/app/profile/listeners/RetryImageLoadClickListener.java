/*
 * Click handler for the retry button. It puts the views back into a loading state and starts the
 * Picasso load of the profile picture URL into the photo view again. ImageLoadFallbackCallback
 * settles the views when the load succeeds or fails.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LowQualityProfiles;

public final class RetryImageLoadClickListener implements View.OnClickListener {
    public final Activity_LowQualityProfiles activity;
    public final Button retryButton;
    public final TextView messageView;
    public final SpinKitView progressBar;
    /**
     * This is the load target. The other views are the ones the callback updates.
     */
    public final PhotoView photoView;

    public RetryImageLoadClickListener(Activity_LowQualityProfiles activity2, Button button, TextView textView, SpinKitView spinKitView, PhotoView photoView2) {
        this.activity = activity2;
        this.retryButton = button;
        this.messageView = textView;
        this.progressBar = spinKitView;
        this.photoView = photoView2;
    }

    @Override
    public final void onClick(View view) {
        Activity_LowQualityProfiles activity = this.activity;
        Button retryButton = this.retryButton;
        TextView messageView = this.messageView;
        SpinKitView progressBar = this.progressBar;
        PhotoView photoView = this.photoView;
        try {
            // The retry button is hidden first, so it cannot start a second load while this one
            // runs.
            retryButton.setVisibility(View.GONE);
            messageView.setText("Error on loading image");
            progressBar.setVisibility(View.VISIBLE);
            // The message must be visible here because the error callback only sets its text. On
            // success the callback hides it again.
            messageView.setVisibility(View.VISIBLE);
            // Loads the profile picture URL into the photo view again. An exception thrown while
            // starting the load is handled as a failed load, so the retry button shows again.
            com.squareup.picasso.Picasso.get().load(activity.profile.getProfile_pic_url())
                    .into(photoView, new ImageLoadFallbackCallback(activity, progressBar, messageView, retryButton));
        } catch (Exception e) {
            new ImageLoadFallbackCallback(activity, progressBar, messageView, retryButton).onError(e);
        }
    }
}
