package com.quabebex.client.service;

import android.content.Context;
import android.content.Intent;

import com.quabebex.client.webservice.ControlService;
import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;
import com.quabebex.client.webservice.QueryParam;
import com.quabebex.client.webservice.TestBurst;
import com.quabebex.client.webservice.TestRequest;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.torrifen.app.AppController;
import com.torrifen.app.AppTest;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.stubs.ControlServer;
import com.torrifen.stubs.GameServer;
import com.torrifen.stubs.MeasurementTarget;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import serialization.MessageEnvelope;
import serialization.SoapRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
            final TestBurst burst = sent(control.last("ReceivedBurst"), TestBurst.class);
            assertEquals(1, burst.deviceId);
            assertEquals(ControlServer.PACKET_COUNT, burst.datagrams.length);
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
        service.onStartCommand(startedDeadzone(), 0, 2);
        waitFor(() -> control.last("ReportDeadzones") != null);
        assertEquals("[RegisterDeviceRev2, GetTestConfig, ReportDownload, ReportDeadzones]", control.calls.toString());
        assertEquals("1", element(control.last("ReportDeadzones"), "DeviceId"));
    }

    /** A burst report that the control server answers with a SOAP fault counts as failed: the network is a dead zone. */
    @Test
    public void refusedBurstReportIsReportedAsDeadzone() throws Exception {
        try (MeasurementTarget target = new MeasurementTarget()) {
            final ControlServer control = server.control = new ControlServer(target.port());
            control.refused = "ReportBurst";
            Robolectric.buildService(MetricsService.class, new Intent()).create().startCommand(0, 1);
            waitFor(() -> control.last("ReportDownload") != null);
            assertEquals("[RegisterDeviceRev2, GetTestConfig, ReportBurst, ReportDownload]", control.calls.toString());
            assertNotNull(startedDeadzone());
        }
    }

    /** With a server setting that names no port, the download goes to port 80 of the measurement host. */
    @Test
    public void downloadGoesToPort80WhenTheSettingNamesNoPort() throws Exception {
        final String setting = System.getProperty(GameServer.SETTING);
        final MockWebServer port80 = server.alsoOn(80);
        System.setProperty(GameServer.SETTING, "http://127.0.0.1/");
        try (MeasurementTarget target = new MeasurementTarget()) {
            final ControlServer control = server.control = new ControlServer(target.port());
            Robolectric.buildService(MetricsService.class, new Intent()).create().startCommand(0, 1);
            waitFor(() -> control.last("ReportDownload") != null);
            assertNotNull(server.last("GET", "/rand/"));
        } finally {
            System.setProperty(GameServer.SETTING, setting);
            port80.shutdown();
        }
    }

    /**
     * Extra data whose names and values hold '&', '=' or '%' reaches the control server escaped in its name=value&...
     * form and reads back as sent; no extra data reads back as none.
     */
    @Test
    public void burstReportExtraDataReadsBackAsSent() throws Exception {
        final ControlServer control = server.control = new ControlServer(0);
        final TestRequest request = new TestRequest();
        request.locationStatus = new LocationStatus();
        request.networkStatus = new NetworkStatus();
        request.testId = UUID.randomUUID();
        request.extraData = new QueryParam[]{new QueryParam("load", "50%"), new QueryParam("apps", "maps&mail"),
                new QueryParam("a=b", "c")};
        assertTrue(ControlService.reportBurst(request));
        assertEquals("load=50%25&amp;apps=maps%26mail&amp;a%3Db=c", element(control.last("ReportBurst"), "ExtraData"));
        assertEquals("[load -> 50%, apps -> maps&mail, a=b -> c]", Arrays.stream(sent(control.last("ReportBurst"),
                TestRequest.class).extraData).map(param -> param.name + " -> " + param.value).collect(Collectors.toList())
                .toString());
        request.extraData = new QueryParam[0];
        assertTrue(ControlService.reportBurst(request));
        assertEquals(0, sent(control.last("ReportBurst"), TestRequest.class).extraData.length);
    }

    /** The next service that the run started with data "deadzone". */
    private static Intent startedDeadzone() {
        Intent deadzone;
        do {
            deadzone = shadowOf(AppController.getInstance()).getNextStartedService();
        } while (!"deadzone".equals(deadzone.getDataString()));
        return deadzone;
    }

    /** The "request" element of a call, read as the SDK reads a SOAP body into the given type. */
    private static <T> T sent(ControlServer.Call call, Class<T> type) throws Exception {
        final MessageEnvelope envelope = new MessageEnvelope(110);
        envelope.addMapping("https://control.vendor.example/service1", "request", type);
        envelope.parseResponse(call.body.getBytes(StandardCharsets.UTF_8));
        return type.cast(((SoapRecord) envelope.responseBody).getProperty(0));
    }

    private static String element(ControlServer.Call call, String name) {
        final Matcher matcher = Pattern.compile("<" + name + "[^>]*>([^<]*)</" + name + ">").matcher(call.body);
        assertTrue(call.body, matcher.find());
        return matcher.group(1);
    }
}
