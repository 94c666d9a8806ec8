// Placeholder until the Downloads issue (4) brings in the real class; no behaviour.
package video.downloader.freevideodownloader.activity;

public class Activity_MyPhotoCreation extends androidx.appcompat.app.AppCompatActivity {
}
