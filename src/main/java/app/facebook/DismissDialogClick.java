/*
 * Click handler that does nothing but dismiss the dialog it was built with.
 */
package app.facebook;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClick implements View.OnClickListener {
  public final Dialog dialog;

  public DismissDialogClick(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
