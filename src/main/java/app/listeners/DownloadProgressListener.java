/*
 * Turns each progress callback from the downloader library into a whole-number percent, shown as
 * the message of the Activity_Video_View progress dialog, for example "Downloading...25%".
 */
package app.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Activity_Video_View;

public final class DownloadProgressListener
implements OnProgressListener
{
public final Activity_Video_View activity;
public DownloadProgressListener( Activity_Video_View p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onProgress( final Progress progress )
{
final Activity_Video_View activity=this.activity;
// The activity must be set; a null one fails here before any dialog access.
Objects.requireNonNull( activity );
// Multiplies before dividing so integer math keeps the percent: 250 of 1000 bytes gives 25, not 0.
final long percent=progress.currentBytes*100L/progress.totalBytes;
activity.progressDialog.setMessage( "Downloading..."+percent+"%" );
}
}
