// Placeholder until the Twitter issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.twitter_module.ui;

public class Twitter_Activity extends androidx.appcompat.app.AppCompatActivity {
}
