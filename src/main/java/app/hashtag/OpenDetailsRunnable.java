/*
 * Opens the hashtag details screen for one tag of the sub category screen. It raises
 * AppUtils.adClickCount first, then passes the tag's name and detail as the extras tag_name and
 * tag_name_detail.
 */
package app.hashtag;

import android.content.Intent;

import app.media.AppUtils;
import video.downloader.freevideodownloader.hashtag.Details_HashTag_Activity;
import video.downloader.freevideodownloader.hashtag.SubCat_Hash_Activity;

public final class OpenDetailsRunnable implements Runnable {

    public final SubCat_Hash_Activity activity;
    public final int position;

    public OpenDetailsRunnable(SubCat_Hash_Activity subCatActivity,
                               int i) {
        this.activity = subCatActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        AppUtils.adClickCount++;
        Intent intent = new Intent(this.activity, Details_HashTag_Activity.class);
        // The position indexes the activity's tagItems and must still be in range when this runs.
        intent.putExtra("tag_name", this.activity.tagItems.get(this.position).name);
        intent.putExtra("tag_name_detail", this.activity.tagItems.get(this.position).detail);
        this.activity.startActivity(intent);
    }
}
