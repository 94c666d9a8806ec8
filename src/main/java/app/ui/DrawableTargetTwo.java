package app.ui;

import android.graphics.drawable.Drawable;

import d.e.a.q.j.g_2;
import d.e.a.q.k.b;

import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public class DrawableTargetTwo extends g_2 {

    public final Activity_ImageSet_Caption activity;

    @Override
    public void b(Object resource, b transition) {
        // This behaves the same as DrawableTargetOne: the resource is cast to Drawable and set on
        // backgroundView.
        Drawable resourceDrawable = (Drawable) resource;
        activity.backgroundView.setImageDrawable(resourceDrawable);
    }

    public DrawableTargetTwo(Activity_ImageSet_Caption setActivity) {
        this.activity = setActivity;
    }
}
