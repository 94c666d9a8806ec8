// Stand-in for runtime-permission (com.github.florent37:runtime-permission, not served by the registry): the answer handed to the callbacks.
package com.github.florent37.runtimepermission;

/**
 * Only askAgain exists here, while the library's result also lists the accepted, denied and
 * forever-denied permissions.
 */
public class PermissionResult {
    public final RuntimePermission runtimePermission;

    PermissionResult(RuntimePermission runtimePermission) {
        this.runtimePermission = runtimePermission;
    }

    public void askAgain() {
        runtimePermission.ask();
    }
}
