package app.gartaro;

import android.view.View;

/**
 * Keeps host.adContainer hidden unless an ad has loaded.
 */
public class AdLoadListener extends d.i.b.b.a.c {
    public final InstaFragment host;

    public AdLoadListener(InstaFragment instaFragment) {
        this.host = instaFragment;
    }

    @Override // d.i.b.b.a.c
    public void c(d.i.b.b.a.m_2 error) {
        host.adContainer.setVisibility(View.GONE);
    }

    @Override // d.i.b.b.a.c
    public void f() {
        host.adContainer.setVisibility(View.VISIBLE);
    }
}
