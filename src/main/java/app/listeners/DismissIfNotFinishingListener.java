/*
 * Dialog button handler that dismisses its dialog unless the activity is already finishing, in
 * which case the click is ignored; DeleteClickListener uses it for the no button.
 */
package app.listeners;

import android.content.DialogInterface;

import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;

public final class DismissIfNotFinishingListener
implements DialogInterface.OnClickListener
{
public final Activity_MyPhotoShowing activity;
public DismissIfNotFinishingListener( Activity_MyPhotoShowing p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final DialogInterface dialog, int which )
{
if ( !this.activity.isFinishing( ) )
{
dialog.dismiss( );
}
}
}
