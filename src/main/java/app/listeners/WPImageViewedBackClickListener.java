/*
 * Back button handler for WPImageViewedActivity: a tap adds one to AppUtils.adClickCount, then
 * hands off to the activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WPImageViewedBackClickListener
implements View.OnClickListener
{
public final WPImageViewedActivity activity;
public WPImageViewedBackClickListener( WPImageViewedActivity p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final View v )
{
final WPImageViewedActivity activity=this.activity;
Objects.requireNonNull( activity );
// The count lives in a static field, so it keeps growing across this and the other back handlers.
AppUtils.adClickCount++;
activity.onBackPressed( );
}
}
