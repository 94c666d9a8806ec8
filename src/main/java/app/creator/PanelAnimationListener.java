package app.creator;

import android.view.View;
import android.view.animation.Animation;

import video.downloader.freevideodownloader.dpcreater.VerticalSlidingPanel;

/**
 * Shows the given view when the panel animation starts, and re-lays out the panel and
 * clears its current animation when it ends.
 */
public class PanelAnimationListener implements Animation.AnimationListener {

    public final VerticalSlidingPanel panel;
    public final View view;

    public PanelAnimationListener(VerticalSlidingPanel panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Asks the panel to lay out again once the animation has finished.
        this.panel.requestLayout();
        // The panel no longer holds the finished animation.
        this.panel.currentAnimation = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The view is made visible at the start so it is drawn while the animation runs.
        this.view.setVisibility(View.VISIBLE);
    }
}
