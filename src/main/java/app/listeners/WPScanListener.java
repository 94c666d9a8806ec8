package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The scan result is ignored; stateless, so the single INSTANCE can be shared.
 */
public final class WPScanListener
implements MediaScannerConnection.OnScanCompletedListener
{
public static final WPScanListener INSTANCE = new WPScanListener(    );
public WPScanListener( )
{
super( );
}
@Override
public final void onScanCompleted( final String path, final Uri uri )
{
// Nothing to do once the scan is complete.
}
}
