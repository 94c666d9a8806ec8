/*
 * Pause callback for the downloader that does nothing; one shared INSTANCE serves every caller.
 */
package app.facebook;

import com.downloader.OnPauseListener;

public final class EmptyPauseListener implements OnPauseListener {

  public static final EmptyPauseListener INSTANCE = new EmptyPauseListener();

  @Override
  public final void onPause() {
  }
}
