package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The scan result is ignored; the shared INSTANCE serves every scan request.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Nothing to do once the scan is complete.
    }
}
