package com.torrifen.app.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.quabebex.client.service.MetricsService;

/**
 * Starts the quabebex network measurements; they need the location permission.
 */
public final class QuabebexManager {

    public static void initQuabebex(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            activity.startService(new Intent(activity, MetricsService.class));
        }
    }
}
