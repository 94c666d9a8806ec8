/*
 * Shows one saved WhatsApp item as a page. onCreateView inflates the layout, and onViewCreated
 * reads the "url" argument, loads it with Glide and attaches a click listener built from this
 * fragment. An item whose url lacks ".jpg" gets a play overlay.
 */
package app.gartaro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.Marker;
import app.media.AppUtils;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public class ImageViewFragment extends Fragment {

    public Marker pageListener;

    public String imageUrl = "";
    public final String basePath = AppUtils.whatsappSaveFolder + "/";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pageListener = WPImageViewedActivity.instance;

        ImageView imageView = view.findViewById(R.id.iv_image);
        ImageView play = view.findViewById(R.id.iv_play);
        // With no arguments the url stays empty, so nothing is loaded and the image is not made
        // clickable.
        if (getArguments() != null) {
            try {
                imageUrl = getArguments().getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!this.imageUrl.equals("")) {
            // The test is a plain substring match. For example, "a.jpg" hides the play icon, while
            // "a.jpeg" or "a.png" shows it.
            play.setVisibility(imageUrl.contains(".jpg") ? View.GONE : View.VISIBLE);
            Glide.with(this)
                    .load(this.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
            imageView.setOnClickListener(new VideoPlayClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_image_view, container, false);

        return view;
    }


}
