/*
 * Runnable that turns on the swipe-refresh spinner and reloads the activity's current url, so a
 * posted refresh shows the same indicator as a user pull.
 */
package app.listeners;

import video.downloader.freevideodownloader.activity.Acitivity_Webview;

public final class WebviewRefreshRunnable
implements Runnable
{
public final Acitivity_Webview activity;
public WebviewRefreshRunnable( Acitivity_Webview p_activity )
{
super( );
activity=p_activity;
}
@Override
public final void run( )
{
final Acitivity_Webview activity=this.activity;
activity.swipeRefreshLayout.setRefreshing( true );
activity.loadPage( activity.url );
}
}
