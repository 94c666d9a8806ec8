package app.media.actions;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressListener implements OnProgressListener {
    public final StoryAdapter adapter;

    @Override
    public final void onProgress(Progress progressEvent) {
        StoryAdapter adapter = this.adapter;
        // Integer percentage, e.g. 250 of 1000 bytes give 25. Multiplying first keeps small ratios
        // from truncating to 0.
        long percent = progressEvent.currentBytes * 100L / progressEvent.totalBytes;
        adapter.progressDialog.setMessage("Downloading..." + percent + "%");
    }

    public DownloadProgressListener(StoryAdapter storyAdapter) {
        this.adapter = storyAdapter;
    }
}
