/*
 * Back button handler for Acitivity_Webview that bumps AppUtils.adClickCount and then runs the
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Acitivity_Webview;

public final class WebviewBackClickListener
implements View.OnClickListener
{
public final Acitivity_Webview activity;
public WebviewBackClickListener( Acitivity_Webview p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onClick( final View v )
{
final Acitivity_Webview activity=this.activity;
Objects.requireNonNull( activity );
// adClickCount is static, so taps from every back handler that raises it add to one running total.
AppUtils.adClickCount++;
activity.onBackPressed( );
}
}
