/*
 * Handles a choice from the image source list by comparing the chosen label's text. Gallery picks
 * an image when the storage permission check passes. Backgrounds opens a three-column grid of
 * backgrounds in a new dialog. Cancel dismisses the list.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    
    public final Activity_ImageSet_Caption activity;
    public final CharSequence[] items;
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity_ImageSet_Caption activity = this.activity;
        CharSequence[] items = this.items;
        Objects.requireNonNull(activity);
        // items must be the same array the list was built from, because which indexes it; any
        // label other than these three does nothing.
        if (items[which].equals("Gallery")) {
            // This is set before the permission check, so the flag is already true whether or not
            // the check passes and pickImage runs now.
            activity.pickAfterPermission = true;
            if (activity.checkStoragePermission()) {
                activity.pickImage();
            }
        } else if (items[which].equals("Backgrounds")) {
            activity.dialog = new Dialog(activity);
            activity.dialog.setContentView(R.layout.itemview_background);
            RecyclerView rcvBackgrounds = activity.dialog.findViewById(R.id.rcvBackgrounds);
            rcvBackgrounds.setLayoutManager(new GridLayoutManager(activity, 3));
            BackgroundAdapter pagerAdapter = new BackgroundAdapter(activity);
            rcvBackgrounds.setAdapter(pagerAdapter);
            activity.dialog.show();
            activity.pickAfterPermission = false;
            activity.hasImage = true;
        } else if (items[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
    
    public ImageSourceClickListener(Activity_ImageSet_Caption activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }
}
