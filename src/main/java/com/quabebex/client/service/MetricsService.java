package com.quabebex.client.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.quabebex.client.metrics.MeasurementRequest;
import com.quabebex.client.metrics.MetricsRunner;
import com.quabebex.client.metrics.TestConfig;
import com.quabebex.client.webservice.ControlService;
import com.quabebex.client.webservice.Deadzone;
import com.quabebex.client.webservice.DeadzoneList;
import com.quabebex.client.webservice.DeadzoneRequest;
import com.quabebex.client.webservice.DeviceIdentity;
import com.quabebex.client.webservice.DeviceInfo;
import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;
import com.quabebex.client.webservice.TimeWindow;

import java.util.Date;
import java.util.UUID;

import common.Callback;
import common.DataCount;
import common.Logger;

/**
 * Runs the measurement SDK.
 * An Intent without data starts one cycle (ignored while one runs): register the device unless its registration is
 * still valid, fetch the test config, and when it is enabled run MetricsRunner once.
 * MetricsRunner reports back with data "transmitted" / "received" (extra "datacount", a DataCount string), added to
 * the totals kept in the "quabebex" preferences, and "deadzone" (extras "deadzone_networkstatus",
 * "deadzone_locationstatus"), reported to the control service.
 */
public class MetricsService extends Service {
    private static final String TAG = MetricsService.class.getName();
    private static final String PREFS = "quabebex";
    private static final String OWNER_KEY = "YOUR_OWNER_KEY";
    private static final String SERVICE_VERSION = "1.0";

    private boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getData() == null ? null : intent.getData().toString();
        if (action == null) {
            startCycle();
        } else if ("transmitted".equals(action) || "received".equals(action)) {
            addCount(action, DataCount.parse(intent.getStringExtra("datacount")));
        } else if ("deadzone".equals(action)) {
            reportDeadzone((NetworkStatus) intent.getParcelableExtra("deadzone_networkstatus"),
                    (LocationStatus) intent.getParcelableExtra("deadzone_locationstatus"));
        }
        return START_NOT_STICKY;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void startCycle() {
        if (running) {
            return;
        }
        running = true;
        if (prefs().getLong("device_expiration", 0) > System.currentTimeMillis()) {
            fetchConfig(prefs().getLong("device_id", 0));
            return;
        }
        ControlService.registerDeviceAsync(deviceInfo(), new Callback<TimeWindow>() {
            @Override
            public void onResult(TimeWindow window) {
                if (window == null) {
                    endCycle("Device registration failed");
                    return;
                }
                prefs().edit().putLong("device_id", window.deviceId).putLong("device_expiration", window.expiration).apply();
                fetchConfig(window.deviceId);
            }
        });
    }

    private void fetchConfig(final long deviceId) {
        DeviceIdentity identity = new DeviceIdentity();
        identity.deviceId = deviceId;
        ControlService.getTestConfigAsync(identity, new Callback<TestConfig>() {
            @Override
            public void onResult(TestConfig config) {
                if (config == null || !config.enabled) {
                    endCycle("No enabled test config");
                    return;
                }
                NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                MeasurementRequest request = new MeasurementRequest();
                request.sessionId = deviceId;
                request.config = config;
                request.networkStatus = networkStatus(info);
                request.locationStatus = locationStatus();
                request.context = getApplicationContext();
                request.useTotalTraffic = info == null || info.getType() != ConnectivityManager.TYPE_MOBILE;
                request.runDownload = config.hostAddress != null;
                MetricsRunner.execute(request, new Callback<Void>() {
                    @Override
                    public void onResult(Void result) {
                        endCycle("Measurement done");
                    }
                });
            }
        });
    }

    private void endCycle(String reason) {
        Logger.debug(TAG, reason);
        running = false;
        stopSelf();
    }

    private DeviceInfo deviceInfo() {
        String persistentId = prefs().getString("persistent_id", null);
        if (persistentId == null) {
            persistentId = UUID.randomUUID().toString();
            prefs().edit().putString("persistent_id", persistentId).apply();
        }
        DeviceInfo info = new DeviceInfo();
        info.apiLevel = Build.VERSION.SDK_INT;
        info.manufacturer = Build.MANUFACTURER;
        info.model = Build.MODEL;
        info.operatingSystem = "Android " + Build.VERSION.RELEASE;
        info.persistentId = UUID.fromString(persistentId);
        info.product = Build.PRODUCT;
        info.serviceVersion = SERVICE_VERSION;
        return info;
    }

    private NetworkStatus networkStatus(NetworkInfo info) {
        TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        NetworkStatus status = new NetworkStatus();
        status.Network = telephony.getNetworkOperatorName();
        status.NetworkType = info == null ? "NONE" : info.getTypeName() + "/" + info.getSubtypeName();
        status.Cell = telephony.getNetworkOperator();
        return status;
    }

    private LocationStatus locationStatus() {
        LocationStatus status = new LocationStatus();
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return status;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            status.Lat = location.getLatitude();
            status.Long = location.getLongitude();
            status.Accuracy = location.getAccuracy();
        }
        return status;
    }

    private void addCount(String direction, DataCount count) {
        SharedPreferences prefs = prefs();
        prefs.edit()
                .putLong(direction + "_packets", prefs.getLong(direction + "_packets", 0) + count.packets)
                .putLong(direction + "_bytes", prefs.getLong(direction + "_bytes", 0) + count.bytes)
                .apply();
    }

    private void reportDeadzone(NetworkStatus networkStatus, LocationStatus locationStatus) {
        Deadzone deadzone = new Deadzone();
        deadzone.Date = new Date();
        deadzone.NetworkStatus = networkStatus;
        deadzone.LocationStatus = locationStatus;
        DeadzoneRequest request = new DeadzoneRequest();
        request.deadzones = new DeadzoneList();
        request.deadzones.items.add(deadzone);
        request.deviceId = prefs().getLong("device_id", 0);
        request.ownerKey = OWNER_KEY;
        ControlService.reportDeadzonesAsync(request, null);
    }
}
