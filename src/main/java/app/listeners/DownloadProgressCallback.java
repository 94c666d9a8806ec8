/*
 * Download listener for Activity_View_Image: on success or error it closes the activity's progress
 * dialog if it is showing, then shows a toast naming the outcome.
 */
package app.listeners;

import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import video.downloader.freevideodownloader.activity.Activity_View_Image;

public class DownloadProgressCallback implements OnDownloadListener {
    public DownloadProgressCallback(Activity_View_Image activity_view_image) {
        this.imageActivity = activity_view_image;
    }

    public final Activity_View_Image imageActivity;

    @Override
    public void onDownloadComplete() {
        try {
            // The null and isShowing checks let this run whether the dialog was never created or
            // already closed; any exception while dismissing is printed and the toast below still
            // appears.
            if (imageActivity.progressDialog != null && imageActivity.progressDialog.isShowing()) {
                imageActivity.progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Toast.makeText(imageActivity, "Download Complete", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onError(Error error) {

        try {
            if (this.imageActivity.progressDialog != null) {
                if (this.imageActivity.progressDialog.isShowing()) {
                    this.imageActivity.progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Toast.makeText(this.imageActivity, "Download Failed", Toast.LENGTH_SHORT).show();

    }
}
