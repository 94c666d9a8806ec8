/*
 * Starts a download of url into the Facebook or Instagram saver folder, chosen by
 * AppUtils.lastSource, under the name in AppUtils.lastFileName. With a null lastFileName it toasts
 * an error, and if the target file already exists it toasts instead. Otherwise it calls the
 * activity's downloadFile and returns without any toast.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Video_View;

public final class DownloadClickListener
implements View.OnClickListener
{
public final Activity_Video_View activity;
public final String url;
public DownloadClickListener( Activity_Video_View p_activity, String p_url )
{
super( );
activity=p_activity;
url=p_url;
}
@Override
public final void onClick( final View v )
{
final Activity_Video_View activity= this.activity ;
final String url= this.url ;
Objects.requireNonNull( activity );
String message;
if ( AppUtils.lastFileName != null )
{
// The folder the download goes to (below) + lastFileName; if that file exists the toast says
// "Already Downloaded".
if ( !new File( Environment.getExternalStorageDirectory( ).getAbsolutePath( )
+ "/Download/Story Saver For Instagram/" + ( "fb".equals( AppUtils.lastSource ) ? "Facebook_Saver/" : "Insta_Saver/" ) + AppUtils.lastFileName ).exists( ) )
{
try
{
StringBuilder builder;
// Only "fb" picks Facebook_Saver; any other value falls to Insta_Saver. The folder passed on has
// no trailing slash, unlike the path in the existence check above.
if ( AppUtils.lastSource.equals( "fb" ) )
{
builder=new StringBuilder( );
builder.append( Environment.getExternalStorageDirectory( ).getAbsolutePath( ) );
builder.append( "/Download/Story Saver For Instagram/Facebook_Saver" );
}
else
{
builder=new StringBuilder( );
builder.append( Environment.getExternalStorageDirectory( ).getAbsolutePath( ) );
builder.append( "/Download/Story Saver For Instagram/Insta_Saver" );
}
activity.downloadFile( url, builder.toString( ), AppUtils.lastFileName );
return;
}
catch ( Exception e )
{
// A failure here only prints its trace, and the user sees no toast.
e.printStackTrace( );
return;
}
}
message="Already Downloaded";
}
else
{
message="Something went wrong";
}
Toast.makeText( activity, message, Toast.LENGTH_SHORT ).show( );
}
}
