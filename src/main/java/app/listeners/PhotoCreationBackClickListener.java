/*
 * Back button handler for Activity_MyPhotoCreation: every tap raises AppUtils.adClickCount by one
 * before the activity's onBackPressed runs.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class PhotoCreationBackClickListener
implements View.OnClickListener
{
public final Activity_MyPhotoCreation activity;
public PhotoCreationBackClickListener( Activity_MyPhotoCreation p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final View v )
{
final Activity_MyPhotoCreation activity=this.activity;
Objects.requireNonNull( activity );
// adClickCount is a static field shared with the other back handlers, so all their taps count
// together.
AppUtils.adClickCount++;
activity.onBackPressed( );
}
}
