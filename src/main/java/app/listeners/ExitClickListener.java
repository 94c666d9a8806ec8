/*
 * Exits the app from Activity_Exit. It sets exitRequested on the shared MyApplicationClass
 * instance, then finishes this activity and the activities below it in the task that share its
 * affinity.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_Exit;

public final class ExitClickListener
implements View.OnClickListener
{
public final Activity_Exit activity;
public ExitClickListener( Activity_Exit p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final View v )
{
final Activity_Exit activity=this.activity;
Objects.requireNonNull( activity );
MyApplicationClass.instance.exitRequested=Boolean.TRUE;
activity.finish( );
activity.finishAffinity( );
}
}
