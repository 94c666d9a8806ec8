/*
 * Click handler for a viewer page. When the page's imageUrl has a video MIME type, it switches the
 * hosting WPImageViewedActivity from the pager to its video player and starts playback. A URL with
 * a non-video or unknown type leaves the screen unchanged.
 */
package app.gartaro;

import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.callbacks.Marker;
import app.listeners.WpVideoPreparedListener;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class VideoPlayClickListener implements android.view.View.OnClickListener {
    public final ImageViewFragment holder;

    @Override
    public final void onClick(android.view.View view) {
        ImageViewFragment holder = this.holder;
        // The extension comes only from the URL text; for example, "clip.mp4" gives "mp4", which
        // maps to "video/mp4".
        String extension = MimeTypeMap.getFileExtensionFromUrl(holder.imageUrl);
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        // Any type containing "video" qualifies, so the check is by substring rather than an exact
        // match.
        if (mimeType != null && mimeType.contains("video")) {
            Marker pageListener = holder.pageListener;
            String path = holder.imageUrl;
            // pageListener must actually be a WPImageViewedActivity, or this cast throws
            // ClassCastException.
            WPImageViewedActivity activity = (WPImageViewedActivity) pageListener;
            // The video and seek rows are shown, while the pager and download view are hidden.
            activity.findViewById(R.id.llvideo).setVisibility(View.VISIBLE);
            activity.videoView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.llseek).setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.GONE);
            activity.findViewById(R.id.view_download).setVisibility(View.GONE);
            activity.videoView.setVideoPath(path);
            // The prepared listener is attached before playback starts, so it runs once the media
            // is ready.
            activity.videoView.setOnPreparedListener(new WpVideoPreparedListener(activity));
            try {
                activity.videoView.setVideoURI(Uri.parse(path));
                activity.videoView.start();
                // The pause icon is set only if start() did not throw, which matches the running
                // playback.
                activity.pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public VideoPlayClickListener(ImageViewFragment holder) {
        this.holder = holder;
    }
}
