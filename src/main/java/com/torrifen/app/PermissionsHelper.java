/*
 * Checks one runtime permission and, when it is denied, starts the system request for it with a
 * request code chosen per permission. Callers get true only when the permission is already held.
 * Otherwise the answer arrives later in the activity's permission result callback, carrying that
 * code.
 */
package com.torrifen.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsHelper {

    public static final int PERMISSION_REQUEST_GET_ACCOUNTS = 10001;
    public static final int PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 10002;

    /**
     * Requests the given permission if it has not been granted yet.
     *
     * @return true if permission already granted.
     */
    public static boolean checkAndAskForPermission(Activity context, String permission) {
        final int permissionLabel;
        final boolean granted;
        // Only the denied case issues a request. A granted permission returns true without showing
        // any dialog.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    permissionLabel = PERMISSION_REQUEST_ACCESS_FINE_LOCATION;
                    break;
                case Manifest.permission.GET_ACCOUNTS:
                    permissionLabel = PERMISSION_REQUEST_GET_ACCOUNTS;
                    break;
                default:
                    // Permissions without their own constant are requested with code 0, so their
                    // results can't be told apart by code.
                    permissionLabel = 0;
                    break;
            }
            granted = false;
            ActivityCompat.requestPermissions(context, new String[]{permission}, permissionLabel);
        } else {
            granted = true;
        }
        return granted;
    }
}
