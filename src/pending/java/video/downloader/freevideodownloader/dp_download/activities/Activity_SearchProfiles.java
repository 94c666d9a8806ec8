// Placeholder until the profile-picture issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.dp_download.activities;

public class Activity_SearchProfiles extends androidx.appcompat.app.AppCompatActivity {
}
