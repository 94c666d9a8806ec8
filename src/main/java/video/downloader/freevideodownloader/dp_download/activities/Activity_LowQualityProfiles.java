/*
 * Shows a zoomable preview of one user's picture, with username and full name, from the user
 * passed as JSON. Picasso loads the picture into the PhotoView. ImageLoadCallback gets the
 * spinner, message and retry button to update when the load ends. RetryImageLoadClickListener gets
 * the same views plus the PhotoView, to start the load again. The show-HD button goes through
 * SaveProfileAndOpenImageClickListener, which receives this activity and so can reach profile and
 * appDatabase.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.profile.listeners.ImageLoadCallback;
import app.profile.listeners.LowQualityBackClickListener;
import app.profile.listeners.RetryImageLoadClickListener;
import app.profile.listeners.SaveProfileAndOpenImageClickListener;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.database.DatabaseApp;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

/**
 * Preview of the picture of the user in the "user" extra (JSON); its button saves the user to the
 * history and opens the HD picture.
 */
public class Activity_LowQualityProfiles extends AppCompatActivity {
    /**
     * Set on every onCreate and never cleared here, so it refers to the latest created instance,
     * even after that one is destroyed.
     */
    public static Activity_LowQualityProfiles instance;
    public Model_InstaUser_Profile profile;
    public DatabaseApp appDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_low_quality_profiles);
        // Gson returns null for a null string, and the getUsername call below needs an object, so
        // the extra must hold a Model_InstaUser_Profile JSON.
        profile = new Gson().fromJson(getIntent().getStringExtra("user"), Model_InstaUser_Profile.class);
        appDatabase = DatabaseApp.getDatabase(this);
        ((TextView) findViewById(R.id.username)).setText(profile.getUsername());
        ((TextView) findViewById(R.id.fullName)).setText(profile.getFull_name());
        PhotoView photoView = findViewById(R.id.photoView);
        SpinKitView progressBar = findViewById(R.id.loading);
        TextView messageView = findViewById(R.id.message);
        Button retryButton = findViewById(R.id.retry);
        findViewById(R.id.back).setOnClickListener(new LowQualityBackClickListener(this));
        findViewById(R.id.showHd).setOnClickListener(new SaveProfileAndOpenImageClickListener(this));
        retryButton.setOnClickListener(new RetryImageLoadClickListener(this, retryButton, messageView, progressBar, photoView));
        Picasso.get().load(profile.getProfile_pic_url()).into(photoView, new ImageLoadCallback(this, progressBar, messageView, retryButton));
    }
}
