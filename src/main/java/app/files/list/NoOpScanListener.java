/*
 * One stateless instance serves as the completion callback for MediaScannerConnection.scanFile
 * when the scanned path and URI are not needed.
 */
package app.files.list;

import android.media.MediaScannerConnection;
import android.net.Uri;

// Ignores the result of a media scan
public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();


    @Override
    public void onScanCompleted(final String path, final Uri uri) { }
}
