/*
 * The alert is built on the fragment's host activity, and its single Ok button uses the shared
 * DismissListener.INSTANCE.
 */
package app.gartaro;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

import video.downloader.freevideodownloader.R;

/**
 * Shows an alert that explains why login is asked for, then closes the login sheet.
 */
public final class LoginInfoClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(View view) {
        InstaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Needs an attached fragment, because requireActivity throws otherwise. The icon is the
        // img_message drawable.
        new AlertDialog.Builder(fragment.requireActivity()).setTitle("Why do you need to login?").setMessage("👉 According to instagram's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   👉Posts, stories, highlights, IGTV, reels, collections are downloadable after logging in.\n    👉 The website you will login is the Instagram official website. We won't get your information in any way\n    👉 After logging in, Instagram will probably send you an email. And we will save cookies locally to work properly.").setIcon(fragment.getResources().getDrawable(R.drawable.img_message)).setPositiveButton("Ok", DismissListener.INSTANCE).show();
        // The sheet is dismissed after show(), and the alert stays up because it is a separate
        // window.
        fragment.loginBottomSheet.dismiss();
    }

    public LoginInfoClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
