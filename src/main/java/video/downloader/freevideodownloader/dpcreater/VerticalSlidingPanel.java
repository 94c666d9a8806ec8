/*
 * A LinearLayout, always vertical, whose slideIn moves the whole panel up in 300 ms from one panel
 * height below its place to that place. The photo picker reads currentAnimation so it does not
 * start a second slide.
 */
package video.downloader.freevideodownloader.dpcreater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import app.creator.PanelAnimationListener;

/** A vertical panel that slides a view of its own up into sight; currentAnimation is the slide running. */
public class VerticalSlidingPanel extends LinearLayout {
    /**
     * Null until the first slide, set when a slide starts and never cleared in this class.
     */
    public Animation currentAnimation;

    /**
     * The two-argument constructor lets the panel be inflated from XML.
     */
    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Slides the panel up from its bottom edge; the listener shows view as the slide starts. */
    public void slideIn(View view) {
        // RELATIVE_TO_SELF with Y going from 1 to 0 starts one full panel height below the
        // laid-out place, e.g. 200 px lower for a 200 px panel; X stays 0.
        currentAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        currentAnimation.setDuration(300);
        currentAnimation.setAnimationListener(new PanelAnimationListener(this, view));
        startAnimation(currentAnimation);
    }
}
