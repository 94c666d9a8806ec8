/*
 * Shows a single screen that asks for the two storage permissions and opens Main_New_Activity once
 * both are held. A click on the check button goes to PermissionRequestClickListener, and the
 * system then reports back through onRequestPermissionsResult. If either permission is still
 * missing and no rationale should be shown, a dialog offers settings or cancel. onResume repeats
 * the check, so the screen closes as soon as both permissions are granted.
 */
package video.downloader.freevideodownloader.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.listeners.PermissionCancelClickListener;
import app.listeners.PermissionRequestClickListener;
import app.listeners.PermissionSettingsClickListener;

import video.downloader.freevideodownloader.R;

public class Activity_Permission extends AppCompatActivity {
    /**
     * Both entries must be granted before the activity moves on, and the code reads them as [0]
     * and [1], so their order matters: the rationale check below looks only at the first.
     */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Below API 23 this always returns true, because permissions were granted at install time
     * there; from 23 on, only PERMISSION_GRANTED from checkSelfPermission counts as granted.
     */
    public final boolean hasPermission(String permission) {
        if ((Build.VERSION.SDK_INT > 22) && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.permission_activity);
        findViewById(R.id.btn_check).setOnClickListener(new PermissionRequestClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 120 is handled; results for any other code fall through with no
        // effect.
        if (requestCode == 120) {
            // The outcome comes from re-querying hasPermission rather than from grantResults, so a
            // permission granted in an earlier request still counts.
            if (!hasPermission(PERMISSIONS[0]) || !hasPermission(PERMISSIONS[1])) {
                // Below API 23 no dialog is shown. From 23 on, the settings dialog appears only
                // when the system says no rationale is needed for the read permission; otherwise
                // the user stays on this screen and can press the button again.
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(PERMISSIONS[0])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    builder.setPositiveButton("GO SETTINGS", new PermissionSettingsClickListener(this));
                    builder.setNegativeButton("Cancel", PermissionCancelClickListener.instance);
                    builder.show();
                }
            } else {
                // Calling finish() after the start removes this screen from the back stack, so
                // back from the main screen does not return here.
                startActivity(new Intent(this, Main_New_Activity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the activity forwards at once if both permissions
        // were already held when it started, or were granted while it was in the background.
        if (hasPermission(PERMISSIONS[0]) && hasPermission(PERMISSIONS[1])) {
            startActivity(new Intent(this, Main_New_Activity.class));
            finish();
        }
    }
}
