// Placeholder until the WhatsApp issue (5) brings in the real class; no behaviour.
package video.downloader.freevideodownloader.activity;

public class Activity_Whatsapp extends androidx.appcompat.app.AppCompatActivity {
}
