// Stand-in for runtime-permission (com.github.florent37:runtime-permission, not served by the registry).
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface DeniedCallback {
    void onDenied(PermissionResult result);
}
