/*
 * Closes the sub category screen on click. Unlike the home and details handlers, it does not raise
 * AppUtils.adClickCount.
 */
package app.hashtag;

import android.view.View;

import video.downloader.freevideodownloader.hashtag.SubCat_Hash_Activity;

public final class SubCatFinishListener implements View.OnClickListener {

    public final SubCat_Hash_Activity activity;

    public SubCatFinishListener(SubCat_Hash_Activity subCatActivity) {
        this.activity = subCatActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
