/*
 * Handles a tap on a tag row by posting OpenDetailsRunnable 100 ms later. The position comes from
 * the adapter but is looked up in the activity's tagItems, so both lists must hold the same tags
 * in the same order.
 */
package app.hashtag;

import android.os.Handler;
import android.view.View;

import video.downloader.freevideodownloader.hashtag.SubCat_Hash_Activity;

public final class SubCatItemClickListener implements View.OnClickListener {

    public final SubCatAdapter adapter;
    public final int position;

    public SubCatItemClickListener(SubCatAdapter subCatAdapter,
                                   int position) {
        this.adapter = subCatAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubCat_Hash_Activity activity = (SubCat_Hash_Activity) this.adapter.listener;
        new Handler().postDelayed(new OpenDetailsRunnable(activity, this.position), 100L);
    }
}
