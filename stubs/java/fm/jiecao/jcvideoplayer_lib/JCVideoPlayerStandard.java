// Stand-in for jcvideoplayer's JCVideoPlayerStandard (fm.jiecao:jiecaovideoplayer, not served by the registry): the
// player with a title line (setUp's first extra) and a thumbnail shown until the video starts.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public final ImageView thumbImageView;
    public final TextView titleTextView;

    /**
     * This stub builds only a thumbnail and a title overlay; the library's standard player also
     * lays out its own playback controls, which are absent here.
     */
    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
        return super.setUp(url, screen, objects);
    }

    @Override
    public void startVideo() {
        thumbImageView.setVisibility(View.GONE);
        super.startVideo();
    }
}
