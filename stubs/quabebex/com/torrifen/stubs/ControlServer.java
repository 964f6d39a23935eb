/*
 * Stand-in for the quabebex measurement SDK's control server (the SOAP 1.1 service
 * https://control.vendor.example/Api/v1/Service.svc) and for its measurement host's download page (GET /rand/<id>),
 * which can't be had here. It serves both on 127.0.0.1: RegisterDeviceRev2 gives each device a new id, valid for a
 * day; GetTestConfig hands out an enabled test against the given UDP target (MeasurementTarget) on 127.0.0.1; the
 * reports (ReportBurst, ReceivedBurst, ReportDownload, ReportDeadzones) are accepted; any other call is a SOAP fault.
 * GET /rand/<id> answers random bytes. Every SOAP call is kept in order. A run or test points the SDK at it through
 * the setting game.server.
 */
package com.torrifen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ControlServer implements Closeable {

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
    private final AtomicLong devices = new AtomicLong();
    private final int targetPort;
    private final HttpServer server;

    public ControlServer(int targetPort) throws IOException {
        this.targetPort = targetPort;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Api/v1/Service.svc", this::soap);
        server.createContext("/rand/", this::download);
        server.start();
    }

    /** The base URL for the setting game.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Call last(String action) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).action.equals(action)) {
                return calls.get(i);
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void soap(HttpExchange exchange) throws IOException {
        final String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction").replace("\"", "");
        final String action = soapAction.substring(soapAction.lastIndexOf('/') + 1);
        calls.add(new Call(action, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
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
        } else if (REPORTS.contains(action)) {
            content = "";
        } else {
            answer(exchange, 500, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>Unknown action "
                    + action + "</faultstring></s:Fault>"));
            return;
        }
        answer(exchange, 200, envelope("<" + action + "Response xmlns=\"https://control.vendor.example/service1\">"
                + content + "</" + action + "Response>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static void answer(HttpExchange exchange, int status, String xml) throws IOException {
        final byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        final byte[] bytes = new byte[16 * 1024];
        new Random().nextBytes(bytes);
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
