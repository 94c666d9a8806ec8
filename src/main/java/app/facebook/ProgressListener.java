package app.facebook;

import android.app.ProgressDialog;

import com.downloader.OnStartOrResumeListener;

/**
 * Shows the download's progress dialog when the download starts; completion and errors close it.
 */
public final class ProgressListener implements OnStartOrResumeListener {
    public final FacebookFragment host;

    public ProgressListener(FacebookFragment host) {
        this.host = host;
    }

    @Override
    public final void onStartOrResume() {
        ProgressDialog dialog = new ProgressDialog(host.getActivity());
        dialog.setMessage("Downloading...");
        dialog.setCancelable(false);
        host.progressDialog = dialog;
        dialog.show();
    }
}
