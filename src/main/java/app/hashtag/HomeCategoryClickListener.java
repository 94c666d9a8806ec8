/*
 * Handles a tap on a category cell. It reads the category name at the bound position from the
 * adapter and posts OpenSubCatRunnable to run 100 ms later.
 */
package app.hashtag;

import android.os.Handler;
import android.view.View;

import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;

public final class HomeCategoryClickListener implements View.OnClickListener {

    public final HashtagAdapter adapter;
    public final int position;

    public HomeCategoryClickListener(HashtagAdapter hashtagAdapter,
                                     int i) {
        this.adapter = hashtagAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HashtagAdapter hashtagAdapter = this.adapter;
        int i = this.position;
        HashtagAdapter.HashtagAdapterListener hashtagAdapterListener = hashtagAdapter.listener;
        String name = hashtagAdapter.items.get(i).getName();
        Home_Hash_Activity activity = (Home_Hash_Activity) hashtagAdapterListener;
        // new Handler() binds to the looper of the calling thread, which here is the main thread
        // handling the click.
        new Handler().postDelayed(new OpenSubCatRunnable(activity, name), 100L);
    }
}
