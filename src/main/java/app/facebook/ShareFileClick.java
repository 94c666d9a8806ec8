/*
 * Shares the last saved file through the system chooser as a SEND intent. The intent carries a
 * content URI from the app's ".provider" authority and a MIME type from AppUtils.getMimeType. A
 * missing file gives a toast, an empty path does nothing, and any exception is printed.
 */
package app.facebook;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.media.AppUtils;

import java.io.File;

public final class ShareFileClick implements View.OnClickListener {
  public final FacebookFragment host;

  public ShareFileClick(FacebookFragment host_) {
    host = host_;
  }

  @Override
  public final void onClick(View view) {
    try {
      if (!host.savedFilePath.equals("")) {
        if (new File(host.savedFilePath).exists()) {
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType(AppUtils.getMimeType(host.savedFilePath));
          intent.putExtra("android.intent.extra.STREAM",
              FileProvider.getUriForFile(host.context, host.context.getPackageName() + ".provider",
                  new File(host.savedFilePath)));
          host.startActivity(Intent.createChooser(intent, "Share via"));
        } else {
          Toast.makeText(host.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
