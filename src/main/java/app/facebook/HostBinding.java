package app.facebook;

/**
 * Only stores the fragment for use as the result callback.
 */
public final class HostBinding implements ResultNotifier.ResultCallback {
  public final FacebookFragment host;

  public HostBinding(FacebookFragment host) {
    this.host = host;
  }
}
