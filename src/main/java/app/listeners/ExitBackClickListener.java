/*
 * Click handler that sends a tap on Activity_Exit's back control to the activity's own
 * onBackPressed, so the same back handling runs as for the back key.
 */
package app.listeners;

import android.view.View;

import video.downloader.freevideodownloader.activity.Activity_Exit;

public final class ExitBackClickListener
implements View.OnClickListener
{
public final Activity_Exit activity;
public ExitBackClickListener( Activity_Exit p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final View v )
{
final Activity_Exit activity=this.activity;
activity.onBackPressed( );
}
}
