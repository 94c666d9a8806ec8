// Stand-in for the GuideView showcase library (not served by the registry): a dimmed overlay over the
// activity window with a title and text placed below the target view (or centred), closed by the
// touch its DismissType names.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class GuideView extends FrameLayout {
    private final View target;
    private final DismissType dismissType;
    private final LinearLayout message;

    private GuideView(Builder b) {
        super(b.context);
        target = b.targetView;
        dismissType = b.dismissType == null ? DismissType.targetView : b.dismissType;
        // The window is dimmed evenly here, while the library's GuideView clears the target's area
        // out of the dim layer so the target shows through.
        setBackgroundColor(0x99000000);
        message = new LinearLayout(b.context);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        message.setPadding(24, 16, 24, 16);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setTextSize(b.titleTextSize);
        title.setTextColor(Color.BLACK);
        TextView content = new TextView(b.context);
        content.setText(b.contentText);
        content.setTextSize(b.contentTextSize);
        content.setTextColor(Color.DKGRAY);
        message.addView(title);
        message.addView(content);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (b.gravity == Gravity.center || target == null) {
            lp.gravity = android.view.Gravity.CENTER;
        } else {
            // Gravity.auto always puts the tip just below the target, aligned with its left edge,
            // while the library picks above or below by where the target sits.
            int[] at = new int[2];
            target.getLocationInWindow(at);
            lp.topMargin = at[1] + target.getHeight();
            lp.leftMargin = Math.max(0, at[0]);
        }
        addView(message, lp);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds the tip to the activity's decor view and fades it in over 400 ms. */
    public void show() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(400);
        fade.setFillAfter(true);
        startAnimation(fade);
    }

    /**
     * Only removes the overlay; the library's dismiss also notifies a GuideListener, which this
     * Builder has no way to set.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
        int x = (int) event.getX(), y = (int) event.getY();
        Rect box = new Rect(message.getLeft(), message.getTop(), message.getRight(), message.getBottom());
        Rect aim = new Rect();
        if (target != null) target.getGlobalVisibleRect(aim);
        boolean close;
        switch (dismissType) {
            case outside: close = !box.contains(x, y); break;
            case selfView: close = box.contains(x, y); break;
            case targetView: close = aim.contains(x, y); break;
            default: close = true;
        }
        if (close) dismiss();
        return true;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title, contentText;
        private Gravity gravity;
        private DismissType dismissType;
        private float titleTextSize = 20, contentTextSize = 14;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) { targetView = view; return this; }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setContentText(String text) { contentText = text; return this; }

        public Builder setGravity(Gravity gravity) { this.gravity = gravity; return this; }

        public Builder setDismissType(DismissType type) { dismissType = type; return this; }

        public Builder setTitleTextSize(int size) { titleTextSize = size; return this; }

        public Builder setContentTextSize(int size) { contentTextSize = size; return this; }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
