/*
 * Routes a rating from Activity_Exit's rating bar. Above three stars it saves check_rate in
 * preferences and opens the app's store page; three or fewer opens Activity_Feedback.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Activity_Exit;
import video.downloader.freevideodownloader.activity.Activity_Feedback;

public final class RatingChangeListener
implements RatingBar.OnRatingBarChangeListener
{
public final Activity_Exit activity;
public RatingChangeListener( Activity_Exit p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onRatingChanged( final RatingBar ratingBar, float rating, boolean fromUser )
{
final Activity_Exit activity=this.activity;
Objects.requireNonNull( activity );
Intent intent;
// The test is strict, so a rating of exactly 3.0 goes to feedback.
if ( rating > 3.0F )
{
activity.prefsEditor.putBoolean( "check_rate", true );
// apply writes the flag in the background without blocking the click.
activity.prefsEditor.apply( );
intent=new Intent( Intent.ACTION_VIEW )
.setData( Uri.parse( "https://play.google.com/store/apps/details?id=video.downloader.freevideodownloader" ) );
}
else
{
intent=new Intent( activity, Activity_Feedback.class );
}
activity.startActivity( intent );
}
}
