/*
 * Looks up users matching the search text and lists them. onCreate builds a private Volley queue
 * and first fetches the pull resource, with PullKeyResponseListener and
 * LoadingProfilesRetryCallback as its listeners. continueLoading then picks the next step: a
 * search when the IsInstaLogin preference is set, otherwise the login dialog. The search sends the
 * stored session as a Cookie header. Its answer goes to LoadingProfilesUsersFallbackCallback and
 * its failure to LoadingProfilesEmptyCallback. Found users live in profiles, behind
 * profileAdapter.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.files.list.InstaUserAdapter;
import app.media.PrefsManager;
import app.profile.listeners.LoadingProfilesBackClick;
import app.profile.listeners.LoadingProfilesEmptyCallback;
import app.profile.listeners.LoadingProfilesExitClick;
import app.profile.listeners.LoadingProfilesHolder;
import app.profile.listeners.LoadingProfilesLoginClick;
import app.profile.listeners.LoadingProfilesRetryCallback;
import app.profile.listeners.LoadingProfilesUsersFallbackCallback;
import app.profile.listeners.PullKeyResponseListener;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

/**
 * Searches Instagram for the "query" extra with the stored session and lists the users found; a
 * search without a session, or one that meets the login page, asks to log in (request 10) and
 * goes on when the login screen returns.
 */
public class Activity_LoadingProfiles extends AppCompatActivity {
    /**
     * The list handed to InstaUserAdapter in onCreate; it is final, so the reference the adapter
     * was given never changes.
     */
    public final List<Model_InstaUser_Profile> profiles = new ArrayList<>();
    public RecyclerView.Adapter profileAdapter;
    public View loadingAnimation;
    public View emptyText;
    public String query;
    /**
     * Private queue of this screen, created and started in onCreate before any request is added.
     */
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_profiles);
        query = getIntent().getStringExtra("query");
        findViewById(R.id.back).setOnClickListener(new LoadingProfilesBackClick(this));
        loadingAnimation = findViewById(R.id.loading);
        emptyText = findViewById(R.id.status);
        InstaUserAdapter adapter = new InstaUserAdapter(profiles);
        // The adapter reaches this screen only through LoadingProfilesHolder, which wraps this
        // activity.
        adapter.host = new LoadingProfilesHolder(this);
        profileAdapter = adapter;
        RecyclerView list = findViewById(R.id.profiles);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A queue over HttpURLConnection, as Volley.newRequestQueue makes on every supported API level.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        // The pull URL is not in the app: the base of its own content API with the path "pull".
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, APIInterFace.mCaptionAPI + "pull", null,
                new PullKeyResponseListener(this), new LoadingProfilesRetryCallback(this)));
    }

    public void continueLoading() {
        // The flag defaults to false, so when it has never been stored the login dialog shows
        // instead of a search.
        if (PrefsManager.getInstance(this).prefs.getBoolean("IsInstaLogin", false))
            searchWithCookie();
        else
            handleLoginRequired();
    }

    public void searchWithCookie() {
        // Both the animation and the status view show while the request runs; ensureLogin hides
        // both again.
        loadingAnimation.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
        // Uri.encode escapes spaces and symbols in the query, e.g. "john doe" becomes
        // "john%20doe", so the text cannot break the query string.
        requestQueue.add(new StringRequest(Request.Method.GET, "https://www.instagram.com/web/search/topsearch/?query=" + Uri.encode(query),
                new LoadingProfilesUsersFallbackCallback(this), new LoadingProfilesEmptyCallback(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", sessionCookie(Activity_LoadingProfiles.this));
                return headers;
            }
        });
    }

    /** The Cookie header of the stored Instagram session. */
    public static String sessionCookie(android.content.Context context) {
        // For example, user_id 123 and session_id abc give "ds_user_id=123; sessionid=abc".
        return "ds_user_id=" + PrefsManager.getInstance(context).prefs.getString("user_id", "")
                + "; sessionid=" + PrefsManager.getInstance(context).prefs.getString("session_id", "");
    }

    /** The search failed or met the login page: the loading ends and the login is asked for. */
    public void ensureLogin() {
        loadingAnimation.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        handleLoginRequired();
    }

    public void handleLoginRequired() {
        loginDialog(this, new LoadingProfilesLoginClick(this), new LoadingProfilesExitClick(this));
    }

    /** The login dialog of the profile screens: log in, or exit the screen. */
    public static void loginDialog(Activity activity, DialogInterface.OnClickListener login, DialogInterface.OnClickListener exit) {
        // A dialog cannot be shown on a finishing activity, and network callbacks can arrive after
        // the user has left, so the call does nothing then.
        if (activity.isFinishing())
            return;
        // Not cancelable, so back or a tap outside cannot dismiss it: the user must pick Login or
        // Exit.
        new AlertDialog.Builder(activity).setTitle(R.string.strLoginTitle).setMessage(R.string.strLoginMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.strLogin, login)
                .setNegativeButton(R.string.strExit, exit).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled, and resultCode is not checked, so the search runs again
        // whatever the login screen returned.
        if (requestCode == 10)
            searchWithCookie();
    }
}
