/*
 * Stand-in for the quabebex measurement SDK's control server (the SOAP 1.1 service
 * https://control.vendor.example/Api/v1/Service.svc) and for its measurement host's download page (GET /rand/<id>),
 * which can't be had here. It serves both on 127.0.0.1: RegisterDeviceRev2 gives each device a new id, valid for a
 * day; GetTestConfig hands out an enabled test against the given UDP target (MeasurementTarget) on 127.0.0.1; the
 * reports (ReportBurst, ReceivedBurst, ReportDownload, ReportDeadzones) are accepted, but the one a test names in
 * refused; that one and any other call is a SOAP fault.
 * GET /rand/<id> answers random bytes. Every SOAP call is kept in order. GameServer serves it on its port, where the
 * setting game.server points the SDK, once a run sets it there.
 */
package com.torrifen.stubs;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;

import okio.Buffer;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ControlServer {

    public static final int PACKET_COUNT = 5;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final List<String> REPORTS =
            Arrays.asList("ReportBurst", "ReceivedBurst", "ReportDownload", "ReportDeadzones");

    public static final class Call {
        public final String action;
        public final String body;

        Call(String action, String body) {
            this.action = action;
            this.body = body;
        }

        @Override
        public String toString() {
            return action;
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    /** The report that a test has this server answer with a SOAP fault. */
    public volatile String refused;
    private final AtomicLong devices = new AtomicLong();
    private final int targetPort;

    public ControlServer(int targetPort) {
        this.targetPort = targetPort;
    }

    public Call last(String action) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).action.equals(action)) {
                return calls.get(i);
            }
        }
        return null;
    }

    MockResponse answer(RecordedRequest request) {
        return request.getPath().startsWith("/rand/") ? download() : soap(request);
    }

    private MockResponse soap(RecordedRequest request) {
        final String soapAction = request.getHeader("SOAPAction").replace("\"", "");
        final String action = soapAction.substring(soapAction.lastIndexOf('/') + 1);
        calls.add(new Call(action, request.getBody().clone().readUtf8()));
        String content;
        if ("RegisterDeviceRev2".equals(action)) {
            content = "<RegisterDeviceRev2Result><DeviceId>" + devices.incrementAndGet() + "</DeviceId><Expiration>"
                    + (System.currentTimeMillis() + DAY_MS) + "</Expiration></RegisterDeviceRev2Result>";
        } else if ("GetTestConfig".equals(action)) {
            content = "<GetTestConfigResult><Enabled>true</Enabled><TestUuid>" + UUID.randomUUID() + "</TestUuid><Port>"
                    + targetPort + "</Port><PacketCount>" + PACKET_COUNT + "</PacketCount><PacketSize>64</PacketSize>"
                    + "<Spacing>10</Spacing><HostAddress>127.0.0.1</HostAddress><TargetAddress>127.0.0.1</TargetAddress>"
                    + "<TargetPort>" + targetPort + "</TargetPort><SleepMs>50</SleepMs><RepeatCount>1</RepeatCount>"
                    + "<UploadCount>1</UploadCount><TimeoutNanos>1000000000</TimeoutNanos></GetTestConfigResult>";
        } else if (REPORTS.contains(action) && !action.equals(refused)) {
            content = "";
        } else {
            return answer(500, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>Unknown action "
                    + action + "</faultstring></s:Fault>"));
        }
        return answer(200, envelope("<" + action + "Response xmlns=\"https://control.vendor.example/service1\">"
                + content + "</" + action + "Response>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static MockResponse answer(int status, String xml) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "text/xml; charset=utf-8").setBody(xml);
    }

    private static MockResponse download() {
        final byte[] bytes = new byte[16 * 1024];
        new Random().nextBytes(bytes);
        return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bytes))
                .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END); // the client asked for Connection: close
    }
}
