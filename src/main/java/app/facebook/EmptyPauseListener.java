package app.facebook;

public final class EmptyPauseListener implements d.f.c {

  /**
   * Shared instance; it holds no state and ignores pause.
   */
  public static final EmptyPauseListener INSTANCE = new EmptyPauseListener();

  @Override
  public final void onPause() {
  }
}
