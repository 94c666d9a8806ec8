/*
 * Shows a guide bubble about downloading a profile picture, anchored on the clicked view. A new
 * bubble is built on every click.
 */
package app.gartaro;

import android.content.Context;
import android.view.View;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public final class TipClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(View view) {
        // The context is taken from the fragment's activity at click time, not at construction, so
        // the listener can be created before the fragment is attached.
        Context context = this.fragment.getActivity();
        // The tip fades in over the whole activity window and closes on a touch outside it.
        new GuideView.Builder(context)
                .setTitle(".....Download Profile.....")
                .setContentText("you can download profile picture of you selected image.")
                .setGravity(Gravity.auto)
                .setDismissType(DismissType.outside)
                .setTargetView(view)
                .setTitleTextSize(14)
                .setContentTextSize(12)
                .build()
                .show();
    }

    public TipClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
