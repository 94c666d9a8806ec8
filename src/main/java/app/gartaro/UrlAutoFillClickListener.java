/*
 * Click handler that refills the fragment's link field. It tries the activity's "CopyIntent" extra
 * first and then the fragment's pendingLink. If neither gives a usable link, it shows an alert
 * through showAlertDialog.
 */
package app.gartaro;

import java.util.Objects;

public final class UrlAutoFillClickListener implements android.view.View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        InstaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            // The field is cleared first, so each path below either sets it again or leaves it
            // empty.
            fragment.linkInput.setText("");
            String clipINTENT = fragment.requireActivity().getIntent().getStringExtra("CopyIntent");
            // A non-empty extra ends the click here, used or not. An extra without an Instagram
            // link leaves the field empty.
            if (!clipINTENT.equals("")) {
                if (!clipINTENT.contains("instagram.com")) {
                    return;
                }
                fragment.linkInput.setText(clipINTENT);
                return;
            }
        } catch (Exception e) {
            // A missing extra makes equals throw, which lands here. pendingLink is then used if it
            // is non-empty, without the domain check that the path below applies.
            fragment.linkInput.setText("");

            if (!fragment.pendingLink.equals("")) {
                fragment.linkInput.setText(fragment.pendingLink);
            } else {
                fragment.showAlertDialog("There is issue with this url please try different url.", false);
            }
            e.printStackTrace();
            return;
        }
        try {
            // Reached only when the extra is empty. pendingLink must be non-empty and contain an
            // Instagram link; otherwise the invalid-URL alert is shown.
            if (!fragment.pendingLink.equals("") && fragment.pendingLink.contains("instagram.com")) {
                fragment.linkInput.setText(fragment.pendingLink);
                return;
            } else {
                fragment.showAlertDialog("Please enter valid URL for download instagram posts or reels, try different URL.", false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UrlAutoFillClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
