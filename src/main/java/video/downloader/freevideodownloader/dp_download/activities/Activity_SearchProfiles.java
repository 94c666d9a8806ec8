/*
 * Takes a user name and hands it to the loading screen, and links to the history and downloaded
 * pictures. The key and search-button listeners get this activity, so they can use searchInput,
 * hideKeyboard and searchProfiles. A native ad is requested once in onCreate;
 * NativeAdLoadedListener gets the adFrame view to place it in. Whatever ad is held in nativeAd is
 * destroyed in onDestroy.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.profile.listeners.NativeAdLoadedListener;
import app.profile.listeners.OpenDownloadProfilesClickListener;
import app.profile.listeners.SearchAdListener;
import app.profile.listeners.SearchKeyListener;
import app.profile.listeners.SearchProfilesBackClick;
import app.profile.listeners.SearchProfilesClick;
import app.profile.listeners.SearchProfilesHistoryClick;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;

/**
 * The profile-picture search: a name typed here opens the loading screen with it ("query");
 * history and downloaded pictures open from here, under a native ad.
 */
public class Activity_SearchProfiles extends AppCompatActivity {
    public EditText searchInput;
    /**
     * Null until an ad is stored here; onDestroy checks for null before destroying it.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profiles);
        searchInput = findViewById(R.id.searchInput);
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        findViewById(R.id.searchButton).setOnClickListener(new SearchProfilesClick(this));
        findViewById(R.id.back).setOnClickListener(new SearchProfilesBackClick(this));
        findViewById(R.id.history).setOnClickListener(new SearchProfilesHistoryClick(this));
        findViewById(R.id.downloads).setOnClickListener(new OpenDownloadProfilesClickListener(this));
        // The ad unit id comes from the application class, not from this screen.
        AdLoader.Builder builder = new AdLoader.Builder(this, MyApplicationClass.getNativeAdId());
        builder.forNativeAd(new NativeAdLoadedListener(this, findViewById(R.id.adFrame)));
        builder.withAdListener(new SearchAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The window token of searchInput names the window whose soft keyboard is closed; flags 0
     * means no condition on how it was opened.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    public void searchProfiles(String name) {
        // The name goes unchanged as the "query" extra; Activity_LoadingProfiles encodes it when
        // it builds the URL.
        startActivity(new Intent(this, Activity_LoadingProfiles.class).putExtra("query", name));
    }

    @Override
    public void onDestroy() {
        // The ad's resources are freed before super.onDestroy tears the activity down.
        if (nativeAd != null)
            nativeAd.destroy();
        super.onDestroy();
    }
}
