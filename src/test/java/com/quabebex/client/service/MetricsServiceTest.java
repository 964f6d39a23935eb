package com.quabebex.client.service;

import android.content.Context;
import android.content.Intent;

import com.torrifen.app.AppController;
import com.torrifen.app.AppTest;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.stubs.ControlServer;
import com.torrifen.stubs.MeasurementTarget;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MetricsServiceTest extends AppTest {

    /**
     * The main screen starts the measurement service; one cycle registers the device, reads the test config, runs the
     * UDP bursts and the download against the target and reports each to the control server.
     */
    @Test
    public void mainScreenRunsOneMeasurementCycle() throws Exception {
        signIn();
        final AppController app = AppController.getInstance();
        grantLocationPermission();
        start(MainActivity.class, null);
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(MetricsService.class.getName()));

        try (MeasurementTarget target = new MeasurementTarget()) {
            final ControlServer control = server.control = new ControlServer(target.port());
            Robolectric.buildService(MetricsService.class, start).create().startCommand(0, 1);
            waitFor(() -> control.last("ReportDownload") != null);
            assertEquals("[RegisterDeviceRev2, GetTestConfig, ReportBurst, ReceivedBurst, ReportDownload]",
                    control.calls.toString());
            assertEquals(1, app.getSharedPreferences("quabebex", Context.MODE_PRIVATE).getLong("device_id", 0));
            assertEquals("1", element(control.last("GetTestConfig"), "DeviceId"));
            assertEquals(ControlServer.PACKET_COUNT, target.uploaded.get());
            assertEquals(ControlServer.PACKET_COUNT, element(control.last("ReceivedBurst"), "Datagrams").split(",").length);
            assertTrue(Integer.parseInt(element(control.last("ReportDownload"), "Size")) > 16 * 1024);
        }
    }

    /** Without an answer from the target the network counts as a dead zone, which is reported. */
    @Test
    public void silentTargetIsReportedAsDeadzone() throws Exception {
        final DatagramSocket closed = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final int silentPort = closed.getLocalPort();
        closed.close();
        final ControlServer control = server.control = new ControlServer(silentPort);
        final MetricsService service = Robolectric.buildService(MetricsService.class, new Intent()).create()
                .startCommand(0, 1).get();
        waitFor(() -> control.last("ReportDownload") != null);
        Intent deadzone;
        do {
            deadzone = shadowOf(AppController.getInstance()).getNextStartedService();
        } while (!"deadzone".equals(deadzone.getDataString()));
        service.onStartCommand(deadzone, 0, 2);
        waitFor(() -> control.last("ReportDeadzones") != null);
        assertEquals("[RegisterDeviceRev2, GetTestConfig, ReportDownload, ReportDeadzones]", control.calls.toString());
        assertEquals("1", element(control.last("ReportDeadzones"), "DeviceId"));
    }

    private static String element(ControlServer.Call call, String name) {
        final Matcher matcher = Pattern.compile("<" + name + "[^>]*>([^<]*)</" + name + ">").matcher(call.body);
        assertTrue(call.body, matcher.find());
        return matcher.group(1);
    }
}
