/*
 * Builds a new non-cancellable ProgressDialog on the host's activity, stores it in
 * host.progressDialog where the progress listener writes to it, and shows it. Every start or
 * resume makes a fresh dialog.
 */
package app.facebook;

import android.app.ProgressDialog;

import com.downloader.OnStartOrResumeListener;

/**
 * Shows the download's progress dialog when the download starts; completion and errors close it.
 */
public final class DownloadStartListener implements OnStartOrResumeListener {
    public final FacebookFragment host;

    public DownloadStartListener(FacebookFragment host) {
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
