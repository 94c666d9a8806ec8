/*
 * Opens one grid photo full screen: counts the click in AppUtils.adClickCount and starts
 * Activity_MyPhotoShowing with the photo's grid index as the "position" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;

public final class OpenPhotoClickListener implements View.OnClickListener {
    public final Activity_MyPhotoCreation.PhotoGridAdapter adapter;
    public final int position;


    public OpenPhotoClickListener(Activity_MyPhotoCreation.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View it) {
        AppUtils.adClickCount++;
        Intent intent = new Intent(adapter.activity, Activity_MyPhotoShowing.class);
        // Only the index travels in the intent, not the file path.
        intent.putExtra("position", this.position);
        this.adapter.activity.startActivity(intent);

    }


}
