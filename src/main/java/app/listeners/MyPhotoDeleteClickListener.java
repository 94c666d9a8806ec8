/*
 * Dialog handler that deletes the photo shown at the pager's current position in
 * Activity_MyPhotoShowing, asks the media scanner to rescan its path, and drops it from
 * photoPaths. It then restarts the activity without animation, so the pager is rebuilt from the
 * shortened list.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;

public final class MyPhotoDeleteClickListener implements DialogInterface.OnClickListener {
    public final Activity_MyPhotoShowing activity;

    public MyPhotoDeleteClickListener(Activity_MyPhotoShowing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.currentPosition = activity.viewPager.getCurrentItem();
        File file = new File(activity.photoPaths.get(activity.currentPosition));
        if (file.exists()) {
            file.delete();
            MediaScannerConnection.scanFile(activity, new String[]{String.valueOf(file)}, null, MediaScanListener.INSTANCE);
        }
        // The entry is removed even when the file was already gone, so the list matches the disk
        // either way.
        activity.photoPaths.remove(activity.currentPosition);
        PagerAdapter adapter = activity.photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Finishing and then starting the same intent, with zero transitions each time, reopens
        // the screen in place.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
