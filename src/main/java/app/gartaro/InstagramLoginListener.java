/*
 * Closes the login bottom sheet and opens the Instagram login screen for a result. Because the
 * call goes through the fragment, the result comes back to InstaFragment under request code 100.
 */
package app.gartaro;

import android.content.Intent;
import android.view.View;

import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;

public final class InstagramLoginListener implements View.OnClickListener {
    public final InstaFragment holder;

    @Override
    public final void onClick(View v) {
        InstaFragment holder = this.holder;
        // Dismissed first, so the sheet is not left showing over the fragment when the user
        // returns.
        holder.loginBottomSheet.dismiss();
        Intent loginIntent = new Intent(holder.requireActivity(), ActivityLoginInstagram.class);
        holder.startActivityForResult(loginIntent, 100);

    }

    public InstagramLoginListener(InstaFragment host) {
        this.holder = host;
    }
}
