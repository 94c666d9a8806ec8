package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds no state, so one shared instance serves every scan. Completion is only logged.
     */
    public static final MediaScanListener INSTANCE = new MediaScanListener();
    
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = Activity_ImageSet_Caption.DEFAULT_POSITION;
        Log.i("TAG", "Finished scanning " + path);
    }
}
