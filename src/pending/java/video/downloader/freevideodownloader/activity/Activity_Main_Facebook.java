// Placeholder until the Facebook issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.activity;

public class Activity_Main_Facebook extends androidx.appcompat.app.AppCompatActivity {
}
