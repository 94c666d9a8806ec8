// Placeholder until the DP creator issue brings in the real class; no behaviour.
package video.downloader.freevideodownloader.dpcreater;

public class Activity_ScrollableTabs_Creater extends androidx.appcompat.app.AppCompatActivity {
}
