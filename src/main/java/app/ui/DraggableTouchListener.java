/*
 * Lets a view be dragged by touch inside its parent's bounds and records its latest position in
 * the "moved_view" preferences. ACTION_DOWN starts a drag and stores the gap between the view's
 * position and the raw touch point; each ACTION_MOVE places the view at the new raw point plus
 * that gap, clamped to the parent; ACTION_UP ends the drag. The parent is captured in the
 * constructor, so the view must already be attached. listener stays null unless assigned from
 * outside, and start and end callbacks fire only when it is set.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

public class DraggableTouchListener implements View.OnTouchListener {
    public boolean dragging;
    public DragListener listener;
    public float maxBottom;
    public float maxRight;
    public float offsetX;
    public float offsetY;
    public View parentView;
    public SharedPreferences prefs;
    public View view;
    public int viewHeight;
    public int viewWidth;
    public boolean initialized = false;

    public interface DragListener {
        void onDragEnd(View view);

        void onDragStart(View view);
    }

    public DraggableTouchListener(View view, Context context) {
        this.parentView = (View) view.getParent();
        this.initialized = false;
        this.view = view;
        this.dragging = false;
        this.initialized = false;
        this.listener = null;
        // Every construction resets the stored position to 0,0, so a saved position does not
        // survive a new listener.
        this.prefs = context.getSharedPreferences("moved_view", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat("pref_moved_viewX", 0.0f);
        edit.putFloat("pref_moved_viewY", 0.0f);
        edit.apply();
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Once dragging, every event computes clamped coordinates, but only ACTION_MOVE applies
        // them; other actions such as ACTION_CANCEL leave dragging true.
        if (this.dragging) {
            // new left, top, right, bottom of the view, kept inside the parent
            float[] fArr = new float[4];
            // Example: view at x=100 touched at raw 150 gives offsetX -50; moving to raw 400 gives
            // left 350; with width 200 and maxRight 500 the right edge 550 is clamped to 500 and
            // left becomes 300.
            fArr[0] = motionEvent.getRawX() + this.offsetX;
            if (fArr[0] < 0.0f) {
                fArr[0] = 0.0f;
            }
            fArr[2] = fArr[0] + this.viewWidth;
            if (fArr[2] > this.maxRight) {
                fArr[2] = this.maxRight;
                fArr[0] = fArr[2] - this.viewWidth;
            }
            fArr[1] = motionEvent.getRawY() + this.offsetY;
            if (fArr[1] < 0.0f) {
                fArr[1] = 0.0f;
            }
            fArr[3] = fArr[1] + this.viewHeight;
            if (fArr[3] > this.maxBottom) {
                fArr[3] = this.maxBottom;
                fArr[1] = fArr[3] - this.viewHeight;
            }
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    this.view.animate().x(fArr[0]).y(fArr[1]).setDuration(0L).start();
                }
            } else {
                DragListener dragListener = this.listener;
                if (dragListener != null) {
                    dragListener.onDragEnd(this.view);
                }
                this.offsetX = 0.0f;
                this.offsetY = 0.0f;
                this.dragging = false;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.dragging = true;
            // Sizes and bounds are measured once on the first ACTION_DOWN, so later size changes
            // of the view or parent are not picked up.
            if (!this.initialized) {
                this.viewWidth = this.view.getWidth();
                this.view.getX();
                this.offsetX = 0.0f;
                this.viewHeight = this.view.getHeight();
                this.view.getY();
                this.offsetY = 0.0f;
                // Bounds use the parent's width and height, so positions are in the parent's
                // coordinate space, matching getX and getY.
                this.maxRight = this.parentView.getWidth() + 0.0f;
                this.maxBottom = this.parentView.getHeight() + 0.0f;
                this.initialized = true;
            }
            // Because the offset is taken from parent-relative getX minus screen-relative getRawX,
            // adding it to a later raw point moves the view by exactly the finger's travel.
            this.offsetX = view.getX() - motionEvent.getRawX();
            this.offsetY = view.getY() - motionEvent.getRawY();
            DragListener dragListener2 = this.listener;
            if (dragListener2 != null) {
                dragListener2.onDragStart(this.view);
            }
        } else {
            // A non-DOWN event while not dragging is not consumed and leaves the stored position
            // untouched.
            return false;
        }
        // The position is saved after every consumed event, so after ACTION_UP the preferences
        // hold the final spot.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat("pref_moved_viewX", this.view.getX());
        edit.putFloat("pref_moved_viewY", this.view.getY());
        edit.apply();
        return true;
    }
}
