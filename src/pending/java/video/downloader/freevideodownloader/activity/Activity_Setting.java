// Placeholder until the main-screen issue (3) brings in the real class; no behaviour.
package video.downloader.freevideodownloader.activity;

public class Activity_Setting extends androidx.appcompat.app.AppCompatActivity {
}
