package app.twitter;

public class AdVisibilityListener extends d.i.b.b.a.c {
    public final TwitterDownloadFragment fragment;

    public AdVisibilityListener(TwitterDownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void c(d.i.b.b.a.m_2 adError) {
        // 8 equals View.GONE, which removes the frame from layout.
        fragment.adFrame.setVisibility(8);
    }

    @Override
    public void f() {
        // 0 equals View.VISIBLE.
        fragment.adFrame.setVisibility(0);
    }
}
