package com.quabebex.client.metrics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.InetAddress;

/**
 * Picks the network a measurement goes out on: the active one, and when only mobile traffic is counted
 * (useTotalTraffic false) only if that is a mobile network. Null when there is none.
 */
public class NetworkSelector {

    public static common.NetworkBinding select(Context context, InetAddress target, boolean useTotalTraffic) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (!useTotalTraffic && info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new common.NetworkBinding(connectivity.getActiveNetwork(), target);
        }
        return new common.NetworkBinding(null, target);
    }
}
