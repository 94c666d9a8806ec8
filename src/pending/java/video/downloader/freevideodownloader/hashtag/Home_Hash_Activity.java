// Placeholder until the hashtag issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.hashtag;

public class Home_Hash_Activity extends androidx.appcompat.app.AppCompatActivity {
}
