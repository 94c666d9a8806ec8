/*
 * Click handler for the download confirmation dialog. It downloads the link as a Video under
 * fileName unless that file already exists in the Facebook save folder, and dismisses the dialog
 * in every case.
 */
package app.facebook;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.media.AppUtils;

import java.io.File;

public final class ConfirmDownloadClick implements View.OnClickListener {
  public final FacebookFragment host;

  public final String fileName;

  public final String link;

  public final Dialog dialog;

  public ConfirmDownloadClick(FacebookFragment host_, String fileName_, String link_, Dialog dialog_) {
    host = host_;
    fileName = fileName_;
    link = link_;
    dialog = dialog_;
  }

  @Override
  public final void onClick(View view) {
    if (!new File(AppUtils.fbSaveDir + fileName).exists()) {
      host.downloadMedia(link, fileName, "Video");
    } else if (!AppUtils.isDownloading) {
      AppUtils.isDownloading = true;
      Toast.makeText(host.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
    }
    dialog.dismiss();
  }
}
