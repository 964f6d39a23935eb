/*
 * Mutable bundle of what one measurement run needs: session id, test settings, network and
 * location status, a Context, and two flags.
 */
package com.quabebex.client.metrics;

import android.content.Context;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

public class MeasurementRequest {
    public long sessionId;
    public TestConfig config;
    public NetworkStatus networkStatus;
    public LocationStatus locationStatus;
    public Context context;
    public boolean useTotalTraffic;
    public boolean runDownload;
}
