// Stand-in for runtime-permission (com.github.florent37:runtime-permission, not served by the registry): asks through the activity, calls back accepted or denied.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for {@link #permissions}: when all are already granted the accepted callbacks run at once;
 * otherwise a headless fragment asks the system and, on the answer, runs the accepted callbacks
 * (all granted) or the denied ones.
 */
public class RuntimePermission {
    public final FragmentActivity activity;
    public final List<String> permissions = new ArrayList<>();
    public final List<AcceptedCallback> acceptedCallbacks = new ArrayList<>();
    public final List<DeniedCallback> deniedCallbacks = new ArrayList<>();

    public RuntimePermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public void ask() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED && !missing.contains(permission))
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            answered(true);
            return;
        }
        AskFragment fragment = new AskFragment();
        fragment.request = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RuntimePermission").commitNowAllowingStateLoss();
        // The request code is fixed, and no forever-denied check is made, so a permanently refused
        // permission reaches the denied callbacks, where the library would run its forever-denied
        // callbacks.
        fragment.requestPermissions(missing.toArray(new String[0]), 24);
    }

    void answered(boolean granted) {
        PermissionResult result = new PermissionResult(this);
        if (granted) {
            for (AcceptedCallback callback : new ArrayList<>(acceptedCallbacks)) callback.onAccepted(result);
        } else {
            for (DeniedCallback callback : new ArrayList<>(deniedCallbacks)) callback.onDenied(result);
        }
    }

    public static class AskFragment extends Fragment {
        RuntimePermission request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
            if (request != null) request.answered(granted);
        }
    }
}
