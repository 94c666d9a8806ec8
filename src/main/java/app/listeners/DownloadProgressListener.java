package app.listeners;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Activity_Video_View;

public final class DownloadProgressListener
implements d.f.d_2
{
public final Activity_Video_View activity;
public DownloadProgressListener( Activity_Video_View p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void a( final d.f.g_2 progress )
{
final Activity_Video_View activity=this.activity;
Objects.requireNonNull( activity );
// Multiplies before dividing so integer math keeps the percent: n=250, o=1000 gives 25, not 0.
final long per=progress.n*100L/progress.o;
activity.progressDialog.setMessage( "Downloading..."+per+"%" );
}
}
