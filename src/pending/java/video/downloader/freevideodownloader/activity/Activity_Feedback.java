// Placeholder until the main-screen issue (3) writes the feedback screen; no behaviour.
package video.downloader.freevideodownloader.activity;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Feedback extends AppCompatActivity {
}
