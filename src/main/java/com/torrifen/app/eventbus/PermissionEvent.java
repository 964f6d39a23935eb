/*
 * Event reporting whether the request identified by permissionCode was granted. Subscribers
 * compare the code with the one they used when asking.
 */
package com.torrifen.app.eventbus;

import android.support.annotation.NonNull;

public final class PermissionEvent {
    private final int permissionCode;
    private final boolean granted;

    public PermissionEvent(@NonNull int permissionCode, boolean granted) {
        this.permissionCode = permissionCode;
        this.granted = granted;
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public boolean isGranted() {
        return granted;
    }
}
