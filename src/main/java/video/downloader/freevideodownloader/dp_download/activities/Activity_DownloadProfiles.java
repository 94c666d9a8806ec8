/*
 * Lists the regular files in a fixed folder under the public Downloads directory as a three-column
 * grid, newest first, and shows the nodata view when none are found. The path list is built once
 * in onCreate and shared with FileListAdapter. DownloadProfilesItemClick receives the activity to
 * handle taps.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.files.list.FileListAdapter;
import app.profile.listeners.DownloadProfilesBackClick;
import app.profile.listeners.DownloadProfilesItemClick;
import video.downloader.freevideodownloader.R;

/**
 * The pictures downloaded to Dp Downloader, newest first; a tap opens them in the viewer.
 */
public class Activity_DownloadProfiles extends AppCompatActivity {
    public final ArrayList<String> downloadedPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_profiles);
        findViewById(R.id.back).setOnClickListener(new DownloadProfilesBackClick(this));
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Story Saver For Instagram/Dp Downloader").listFiles(File::isFile);
        // listFiles returns null when the folder does not exist or cannot be read; the list then
        // stays empty and nodata is shown.
        if (files != null) {
            // Comparing b to a puts newer files first: times 300, 100 and 200 sort to 300, 200,
            // 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files)
                downloadedPaths.add(file.getAbsolutePath());
        }
        FileListAdapter adapter = new FileListAdapter(this, downloadedPaths);
        adapter.callback = new DownloadProfilesItemClick(this);
        RecyclerView list = findViewById(R.id.files);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        findViewById(R.id.nodata).setVisibility(downloadedPaths.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
