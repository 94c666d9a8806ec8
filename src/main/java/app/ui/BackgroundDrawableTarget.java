/*
 * Glide target for the caption screen's background: when a drawable finishes loading, it is placed
 * in the activity's backgroundView. Only onResourceReady is overridden, so a failed or cleared
 * load leaves the view showing what it had before.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

/** Shows the loaded drawable as the quote screen's background. */
public class BackgroundDrawableTarget extends SimpleTarget<Drawable> {

    public final Activity_ImageSet_Caption activity;

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The loaded resource is cast to Drawable and set on backgroundView. A non-Drawable
        // resource throws ClassCastException.
        Drawable resourceDrawable = (Drawable) resource;
        activity.backgroundView.setImageDrawable(resourceDrawable);
    }

    public BackgroundDrawableTarget(Activity_ImageSet_Caption setActivity) {

        this.activity = setActivity;
    }
}
