// Placeholder until the Instagram issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.activity;

public class Activity_Instagram_Main extends androidx.appcompat.app.AppCompatActivity {
}
