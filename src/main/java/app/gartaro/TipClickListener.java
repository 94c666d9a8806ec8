package app.gartaro;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

/**
 * Adds a tip overlay, anchored to the clicked view, across the whole activity window and fades it
 * in over 400 ms.
 */
public final class TipClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getActivity();
        u.a.a.a.h.a anchorMode = u.a.a.a.h.a.outside;
        u.a.a.a.f tipView = new u.a.a.a.f(context, view, null);

        tipView.L = u.a.a.a.h.b.auto;
        tipView.M = anchorMode;

        float density = context.getResources().getDisplayMetrics().density;
        tipView.setTitle(".....Download Profile.....");
        tipView.setContentText("you can download profile picture of you selected image.");
        tipView.setTitleTextSize(14);
        tipView.setContentTextSize(12);

        // -1 is MATCH_PARENT, so the overlay covers the full decor view.
        tipView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        tipView.setClickable(false);
        ((ViewGroup) ((Activity) tipView.getContext()).getWindow().getDecorView()).addView(tipView);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(400);
        // Keeps the final alpha of 1 after the animation ends.
        alphaAnimation.setFillAfter(true);
        tipView.startAnimation(alphaAnimation);
    }

    public TipClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
