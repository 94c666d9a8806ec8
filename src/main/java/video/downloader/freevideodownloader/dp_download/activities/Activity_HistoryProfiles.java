/*
 * Shows saved user profiles from DatabaseApp in a vertical list. profiles is a single list owned
 * by the activity and handed to UserProfileAdapter, so loadProfiles refills it in place and
 * notifies the adapter instead of building a new one. The back, clear and item listeners each
 * receive the activity.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.files.list.UserProfileAdapter;
import app.profile.listeners.HistoryProfilesBackClick;
import app.profile.listeners.HistoryProfilesClearClick;
import app.profile.listeners.HistoryProfilesItemClick;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.database.DatabaseApp;
import video.downloader.freevideodownloader.dp_download.models.Model_User_Profile;

/**
 * The profiles saved from the preview (database "instadp"); a tap opens the HD picture, the clear
 * button empties the list after a confirm.
 */
public class Activity_HistoryProfiles extends AppCompatActivity {
    public DatabaseApp database;
    public final List<Model_User_Profile> profiles = new ArrayList<>();
    public UserProfileAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_profiles);
        database = DatabaseApp.getDatabase(this);
        findViewById(R.id.back).setOnClickListener(new HistoryProfilesBackClick(this));
        findViewById(R.id.clear).setOnClickListener(new HistoryProfilesClearClick(this));
        // The adapter must exist before loadProfiles runs, because loadProfiles calls
        // notifyDataSetChanged on it.
        adapter = new UserProfileAdapter(profiles);
        adapter.callback = new HistoryProfilesItemClick(this);
        RecyclerView list = findViewById(R.id.profiles);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadProfiles();
    }

    public void loadProfiles() {
        // Clearing first means repeated calls never duplicate rows, and the adapter keeps the same
        // list reference.
        profiles.clear();
        // The query runs on the calling thread, which is the main thread when called from
        // onCreate.
        profiles.addAll(database.userDao().list());
        adapter.notifyDataSetChanged();
        findViewById(R.id.nodata).setVisibility(profiles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
