// Placeholder until the captions issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.captions;

public class Activity_Home_Caption extends androidx.appcompat.app.AppCompatActivity {
}
