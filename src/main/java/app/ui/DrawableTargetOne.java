package app.ui;

import android.graphics.drawable.Drawable;

import d.e.a.q.j.g_2;
import d.e.a.q.k.b;

import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public class DrawableTargetOne extends g_2 {

    public final Activity_ImageSet_Caption activity;

    @Override
    public void b(Object resource, b transition) {
        // The loaded resource is cast to Drawable and set on backgroundView. A non-Drawable
        // resource throws ClassCastException.
        Drawable resourceDrawable = (Drawable) resource;
        activity.backgroundView.setImageDrawable(resourceDrawable);
    }

    public DrawableTargetOne(Activity_ImageSet_Caption setActivity) {

        this.activity = setActivity;
    }
}
