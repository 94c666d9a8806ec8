/*
 * Opens the sub category screen for one category name, passed as the "category" extra, after
 * raising the shared AppUtils.adClickCount. HomeCategoryClickListener posts it to run 100 ms after
 * the tap.
 */
package app.hashtag;

import android.content.Intent;

import app.media.AppUtils;
import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;
import video.downloader.freevideodownloader.hashtag.SubCat_Hash_Activity;

public final class OpenSubCatRunnable implements Runnable {

    public final Home_Hash_Activity activity;
    public final String category;

    public OpenSubCatRunnable(Home_Hash_Activity homeActivity,
                              String category) {
        this.activity = homeActivity;
        this.category = category;
    }

    @Override
    public final void run() {
        AppUtils.adClickCount++;
        Intent intent = new Intent(this.activity, SubCat_Hash_Activity.class);
        intent.putExtra("category", this.category);
        this.activity.startActivity(intent);
    }
}
