/*
 * Sets center-crop scaling on every ImageView added to the ViewGroup this listener is attached to,
 * including ones added later; other child views and removals are left alone.
 */
package app.gartaro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CenterCropListener implements ViewGroup.OnHierarchyChangeListener {

    public CenterCropListener(final HomeFragment owner) {

    }

    @Override
    public void onChildViewAdded(View parent1, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onChildViewRemoved(View parent1, View child) {
    }
}
