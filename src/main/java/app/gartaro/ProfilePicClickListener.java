/*
 * Opens a full-screen dialog that can't be cancelled, showing the picture at the fragment's
 * ownerPicUrl with close and download buttons, or shows a toast when that URL is empty. The dialog
 * is kept in the fragment's pendingDialog, which DismissDialogClick later dismisses.
 */
package app.gartaro;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import video.downloader.freevideodownloader.R;

public final class ProfilePicClickListener implements View.OnClickListener {
    public final InstaFragment owner;

    public ProfilePicClickListener(InstaFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        InstaFragment  instaFragment = this.owner;
        // An empty ownerPicUrl goes straight to the toast branch.
        if (!instaFragment.ownerPicUrl.equals("")) {
            // A new Dialog is made on every click and replaces the previous pendingDialog
            // reference.
            instaFragment.pendingDialog = new Dialog(instaFragment.getActivity());
            // A transparent window background means only the layout's own views are drawn.
            instaFragment.pendingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The feature must be requested before setContentView.
            instaFragment.pendingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instaFragment.pendingDialog.setContentView(R.layout.profile_pic_dailog);
            // Back presses and outside touches don't close it; only the cloase button does.
            instaFragment.pendingDialog.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every other window setting while only
            // width and height change.
            lp.copyFrom(instaFragment.pendingDialog.getWindow().getAttributes());
            // The dialog fills the screen both ways.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            instaFragment.pendingDialog.getWindow().setAttributes(lp);
            Button download = instaFragment.pendingDialog.findViewById(R.id.download);
            ImageView imageView = instaFragment.pendingDialog.findViewById(R.id.img_profile);
            instaFragment.pendingDialog.findViewById(R.id.cloase).setOnClickListener(new DismissDialogClick(instaFragment));
            if (!instaFragment.ownerPicUrl.equals("")) {
                Glide.with(instaFragment.requireActivity()).load(instaFragment.ownerPicUrl).into(imageView);
            }
            // Download goes to AddPhotoDownloadListener with the same fragment.
            download.setOnClickListener(new AddPhotoDownloadListener(instaFragment));
            // Shows the dialog only when it isn't already showing; a dialog built just above
            // always passes this check.
            if (instaFragment.pendingDialog != null && !instaFragment.pendingDialog.isShowing()) {
                instaFragment.pendingDialog.show();
            }
        } else {
            Toast.makeText(instaFragment.hostContext, "Can't find profile pic", Toast.LENGTH_SHORT).show();
        }
    }
}
