package video.downloader.freevideodownloader.dp_download.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    @Override
    public boolean Y0() {
        return false;
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The context argument is not passed on; only 1 and false reach the superclass.
     */
    public LinearLayoutManagerWrapper(Context context) {
        super(1, false);
    }

    @Override
    public void u0(RecyclerView.s_2 recycler, RecyclerView.x state) {
        // After a caught exception this layout pass is left part-done and nothing is rethrown.
        try {
            super.u0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Index errors during layout are ignored on purpose.
        }
    }
}
