/*
 * Loads and shows the full-size picture of one user and offers it for download. onCreate starts a
 * private Volley queue and fetches the pull resource first. requestProfile asks Instagram's user
 * info endpoint for the user's pk through InstagramHeadersRequest. requestProfileFallback asks the
 * same URL with the stored session cookie. showImage and onImageLoadFailed are the two outcomes
 * offered to the callbacks: the picture with its download button, or the login dialog.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import app.profile.listeners.InstagramHeadersRequest;
import app.profile.listeners.ShowImageBackClickListener;
import app.profile.listeners.ShowImageErrorListener;
import app.profile.listeners.ShowImageExitClick;
import app.profile.listeners.ShowImageFailCallback;
import app.profile.listeners.ShowImageLoginClick;
import app.profile.listeners.ShowImageProfileCallback;
import app.profile.listeners.ShowImageResponseListener;
import app.profile.listeners.ShowImageRetryCallback;
import app.profile.listeners.ShowImageSavePullCallback;
import app.profile.listeners.ShowImageStoragePermissionClick;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

/**
 * The HD picture of the user in the "user" extra (JSON), from Instagram's user info; its button
 * downloads it. Without an answer from the app's request, the request goes again with the stored
 * session, and failing that the login is asked for (request 10).
 */
public class Activity_ShowImage extends AppCompatActivity {
    /**
     * Parsed from the "user" extra; showImage can replace its picture URL, so later readers of
     * profile see the new one.
     */
    public Model_InstaUser_Profile profile;
    public PhotoView photoView;
    public View loadingView;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        profile = new Gson().fromJson(getIntent().getStringExtra("user"), Model_InstaUser_Profile.class);
        ((TextView) findViewById(R.id.username)).setText(profile.getUsername());
        photoView = findViewById(R.id.photoView);
        loadingView = findViewById(R.id.loading);
        findViewById(R.id.back).setOnClickListener(new ShowImageBackClickListener(this));
        // showImage sets this button visible once a picture is shown.
        findViewById(R.id.download).setOnClickListener(new ShowImageStoragePermissionClick(this));
        // A queue over HttpURLConnection, as Volley.newRequestQueue makes on every supported API level.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        // The pull URL is not in the app: the base of its own content API with the path "pull".
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, APIInterFace.mCaptionAPI + "pull", null,
                new ShowImageSavePullCallback(this), new ShowImageFailCallback(this)));
    }

    public String userInfoUrl() {
        return "https://i.instagram.com/api/v1/users/" + profile.getPk() + "/info/";
    }

    public void requestProfile() {
        // InstagramHeadersRequest also gets this activity; its success goes to
        // ShowImageProfileCallback and its error to ShowImageRetryCallback.
        requestQueue.add(new InstagramHeadersRequest(this, Request.Method.GET, userInfoUrl(),
                new ShowImageProfileCallback(this), new ShowImageRetryCallback(this)));
    }

    public void requestProfileFallback() {
        // A JSON GET with no body; the Cookie header is built at send time from the stored user_id
        // and session_id, as the search screen builds it.
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, userInfoUrl(), null,
                new ShowImageResponseListener(this), new ShowImageErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", Activity_LoadingProfiles.sessionCookie(Activity_ShowImage.this));
                return headers;
            }
        });
    }

    /** Shows the picture at url, which becomes the one downloaded; an empty url keeps the preview's. */
    public void showImage(String url) {
        loadingView.setVisibility(View.GONE);
        // url must not be null; an empty one leaves profile unchanged.
        if (!url.isEmpty())
            profile.setProfile_pic_url(url);
        // Loading from profile covers both cases: the new url when one was given, else the earlier
        // one.
        Picasso.get().load(profile.getProfile_pic_url()).into(photoView);
        findViewById(R.id.download).setVisibility(View.VISIBLE);
    }

    public void onImageLoadFailed() {
        // The spinner is hidden before the dialog so it does not keep turning behind it;
        // loginDialog skips the dialog if this screen is finishing.
        loadingView.setVisibility(View.GONE);
        Activity_LoadingProfiles.loginDialog(this, new ShowImageLoginClick(this), new ShowImageExitClick(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so the user info request runs again after any return from request
        // 10.
        if (requestCode == 10)
            requestProfile();
    }
}
