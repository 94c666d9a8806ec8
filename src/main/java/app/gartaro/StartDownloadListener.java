/*
 * Starts the Instagram fragment's download from a dialog button once a network check passes.
 * Without a connection it shows a toast and leaves the dialog open.
 */
package app.gartaro;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class StartDownloadListener implements View.OnClickListener {
    public final InstaFragment holder;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        InstaFragment holder = this.holder;
        Dialog dialog = this.dialog;
        if (holder.hasNetworkAvailable()) {
            try {
                // The dialog is dismissed only while the activity is still alive. If dismissing
                // fails, the error is printed and the download still starts.
                if (!holder.requireActivity().isFinishing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.startDownload();
        } else {
            Toast.makeText(holder.hostContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public StartDownloadListener(InstaFragment holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
}
