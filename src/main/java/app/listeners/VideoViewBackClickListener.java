/*
 * Back button handler for Activity_Video_View that increments AppUtils.adClickCount and then calls
 * the activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Video_View;

public final class VideoViewBackClickListener
implements View.OnClickListener
{
public final Activity_Video_View activity;
public VideoViewBackClickListener( Activity_Video_View p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final View v )
{
final Activity_Video_View activity=this.activity;
Objects.requireNonNull( activity );
// Static counter, so this tap adds to the same total as the other screens' back handlers.
AppUtils.adClickCount++;
activity.onBackPressed( );
}
}
