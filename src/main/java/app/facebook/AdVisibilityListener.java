package app.facebook;

import android.view.View;

/**
 * The ad frame becomes visible only when f runs; c hides it.
 */
public class AdVisibilityListener extends d.i.b.b.a.c {
  public final FacebookFragment host;

  public AdVisibilityListener(FacebookFragment host) {
    this.host = host;
  }

  @Override
  public void c(d.i.b.b.a.m_2 error) {

    this.host.frameLayout.setVisibility(View.GONE);
  }

  @Override
  public void f() {
    this.host.frameLayout.setVisibility(View.VISIBLE);
  }
}
