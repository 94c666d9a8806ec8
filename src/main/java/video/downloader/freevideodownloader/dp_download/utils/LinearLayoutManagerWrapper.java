/*
 * Vertical LinearLayoutManager for RecyclerView that disables predictive item animations and keeps
 * an IndexOutOfBoundsException from a layout pass from propagating.
 */
package video.downloader.freevideodownloader.dp_download.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Vertical, not reversed.
     */
    public LinearLayoutManagerWrapper(Context context) {
        super(context, 1, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the base layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Index errors during layout are ignored on purpose.
        }
    }
}
