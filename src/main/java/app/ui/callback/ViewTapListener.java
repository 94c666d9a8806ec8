/*
 * Callback for a tap on a view, which receives the tapped view.
 */
package app.ui.callback;

import android.view.View;

public interface ViewTapListener {
  void onViewTap(View pView);
}
