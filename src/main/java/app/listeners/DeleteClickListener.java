/*
 * Confirms photo deletion for Activity_MyPhotoShowing. A tap with a non-empty photoPaths list
 * builds a yes/no dialog whose yes button goes to MyPhotoDeleteClickListener and whose no button
 * goes to DismissIfNotFinishingListener, both bound to this activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;

public final class DeleteClickListener
implements View.OnClickListener
{
public final Activity_MyPhotoShowing activity  ;
public DeleteClickListener
(
       Activity_MyPhotoShowing activity
)
{
super( )                     ;
this.activity=activity       ;
}
@Override
public final void onClick( final View v )
{
final Activity_MyPhotoShowing activity=
this.activity ;
if ( activity . photoPaths . size(    ) != 0 )
{
final AlertDialog.Builder builder = new AlertDialog.Builder ( activity ) ;
builder . setMessage ( R . string . collage_lib_delete_message ) ;
builder . setPositiveButton ( R . string . yes , new MyPhotoDeleteClickListener(activity) ) ;
builder . setNegativeButton ( R . string . no , new DismissIfNotFinishingListener(activity) ) ;
// Back presses and outside taps can't close the dialog, so the choice has to come through one of
// the two buttons.
builder . setCancelable ( false ) ;
if ( ! activity . isFinishing( ) )
{
builder . show    ( ) ;
}
}
}
}
