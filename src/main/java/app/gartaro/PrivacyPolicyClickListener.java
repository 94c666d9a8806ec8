/*
 * Click handler that asks the system to view a fixed web page through the host fragment, and shows
 * a short toast instead when starting that activity throws, for example when no app can handle the
 * view intent.
 */
package app.gartaro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the privacy page from the login sheet, the same page the settings screen opens.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(View v) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/home")));
        } catch (Exception e) {
            // The toast is the only sign of failure; the exception is neither logged nor rethrown.
            Toast.makeText(fragment.hostContext, "Somethings went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    public PrivacyPolicyClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
