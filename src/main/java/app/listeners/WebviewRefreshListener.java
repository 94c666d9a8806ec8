/*
 * Pull-to-refresh handler for Acitivity_Webview that reloads the page by passing the activity's
 * current url field to loadPage.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import video.downloader.freevideodownloader.activity.Acitivity_Webview;

public final class WebviewRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
{
public final Acitivity_Webview activity;
public WebviewRefreshListener( Acitivity_Webview p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void onRefresh( )
{
final Acitivity_Webview activity=this.activity;
activity.loadPage( activity.url );
}
}
