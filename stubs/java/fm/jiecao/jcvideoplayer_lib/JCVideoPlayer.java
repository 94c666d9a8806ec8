// Stand-in for jcvideoplayer's JCVideoPlayer (fm.jiecao:jiecaovideoplayer, not served by the registry): a plain
// frame holding a VideoView that plays the URL or path it is set up with; no full screen, so back-press never
// consumes the back key.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    private static JCVideoPlayer playing;
    public final VideoView videoView;
    public String url = "";
    public Object[] objects = new Object[0];

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * screen is ignored here; the player library stores it as the current screen mode.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.objects = objects;
        return true;
    }

    public void startVideo() {
        releaseAllVideos();
        playing = this;
        videoView.setVideoPath(url);
        videoView.start();
    }

    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (playing != null) playing.videoView.stopPlayback();
        playing = null;
    }
}
