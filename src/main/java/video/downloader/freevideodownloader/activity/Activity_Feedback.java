/*
 * Sets up the feedback screen. It inflates the layout, keeps the message field, email field and
 * progress views in public fields, and wires submit and back to listeners that receive the
 * activity. isSending starts false, and nothing in this class changes it or progressLayout's
 * visibility.
 */
package video.downloader.freevideodownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FeedbackBackClickListener;
import app.listeners.FeedbackSubmitClickListener;
import video.downloader.freevideodownloader.R;

/**
 * Feedback form: a message and an email sent to the feedback API. progressLayout (holding
 * progressBar) covers the form while a send is in flight, which isSending marks.
 */
public class Activity_Feedback extends AppCompatActivity {
    public EditText messageInput;
    public EditText emailInput;
    public View progressLayout;
    public ProgressBar progressBar;
    public boolean isSending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The fields are assigned before any listener is attached, so a click handler never finds
        // them null.
        this.messageInput = findViewById(R.id.messageInput);
        this.emailInput = findViewById(R.id.emailInput);
        this.progressLayout = findViewById(R.id.progressLayout);
        this.progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.submit).setOnClickListener(new FeedbackSubmitClickListener(this));
        findViewById(R.id.back).setOnClickListener(new FeedbackBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the screen, whatever isSending holds.
        finish();
    }
}
