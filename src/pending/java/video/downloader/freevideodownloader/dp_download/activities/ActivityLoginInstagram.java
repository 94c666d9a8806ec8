// Placeholder until the login issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.dp_download.activities;

public class ActivityLoginInstagram extends androidx.appcompat.app.AppCompatActivity {
}
