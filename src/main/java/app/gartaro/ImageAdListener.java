package app.gartaro;

import android.view.View;
import android.widget.ImageView;

/**
 * The fallback image is shown when c reports an error code and hidden when f runs.
 */
public class ImageAdListener extends d.i.b.b.a.c {
    public final ImageView imageView;

    public ImageAdListener(HomeFragment owner, ImageView imageView){
        super();
        this.imageView = imageView;
    }

    @Override
    public void c(d.i.b.b.a.m_2 errorCode) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void f() {
        imageView.setVisibility(View.GONE);
    }
}
