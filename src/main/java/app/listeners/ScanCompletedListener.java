package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * One shared, stateless instance passed to scanFile. It ignores the path and URI it receives.
     */
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Reads the adapter's static position; the value itself is not used.
        int position = Activity_MyPhotoCreation.PhotoGridAdapter.defaultPosition;
    }
}
