/*
 * Runs one network measurement and reports it. First it samples device traffic rates over five
 * seconds, along with battery level and screen state. It then picks a network and runs a UDP phase
 * on a single datagram socket. In that phase a burst is sent and reported, then a burst is
 * received and its per-packet delays are reported. An optional HTTP download over TCP follows.
 * Each phase tells MetricsService its outcome through intents whose data is "transmitted",
 * "received" or "deadzone". The UDP socket is closed before the download starts, and a failure in
 * the UDP phase does not stop the download phase.
 */
package com.quabebex.client.metrics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import com.quabebex.client.service.MetricsService;
import com.quabebex.client.webservice.ControlService;
import com.quabebex.client.webservice.Datagram;
import com.quabebex.client.webservice.DownloadReport;
import com.quabebex.client.webservice.QueryParam;
import com.quabebex.client.webservice.TestBurst;
import com.quabebex.client.webservice.TestRequest;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;

public class MetricsRunner {
    private static final String TAG = MetricsRunner.class.getName();
    /**
     * Attached as ownerKey to every report built here: DownloadReport, TestBurst and TestRequest.
     */
    private static final String CLIENT_KEY = "YOUR_OWNER_KEY";

    /**
     * The measurement runs on the task executor; if the executor rejects the task, the listener is
     * called at once with null on the calling thread, so it still gets a result.
     */
    public static void execute(MeasurementRequest params, common.Callback<Void> listener) {
        MeasurementTask task = new MeasurementTask(listener);
        try {
            tasks.TaskExecutor.execute(task, new MeasurementRequest[] {params});
        } catch (RejectedExecutionException re) {
            common.Logger.error(TAG, "Failed to bind to run test, rejected task");
            if (listener != null) {
                listener.onResult(null);
            }
        }
    }


    /**
     * Asks BurstReceiver for packetCount * count packets at spacing * count, then copies each
     * OrderedPair into a Datagram in list order. With count 1, packetCount 100 and spacing 10, it
     * requests 100 packets at spacing 10.
     */
    private static Datagram[] buildPacketSamples(DatagramSocket mainSocket, MeasurementRequest params, int count)
            throws IOException {
        ArrayList<OrderedPair> deviations = BurstReceiver
                .receive(params.config.targetAddress, params.config.targetPort, params.sessionId,
                        params.config.packetCount * count, params.config.packetSize, params.config.spacing * count,
                        mainSocket);
        Datagram[] samples = new Datagram[deviations.size()];
        for (int i = 0; i < deviations.size(); i++) {
            OrderedPair orderedPair = deviations.get(i);
            samples[i] = new Datagram(orderedPair.sequence, orderedPair.delay);
        }
        return samples;
    }

    /**
     * Sends a bare HTTP/1.1 GET with "Connection: close", so the server ends the stream and the
     * read loop stops at -1. It returns every byte read, headers included.
     */
    private static int runDownloadTest(Socket socket, MeasurementRequest params) throws IOException {
        Random random = new Random();
        // A 130-bit random number in base 36 gives a path segment of up to 26 characters, so each
        // request asks for a new resource.
        String uuid = new BigInteger(130, random).toString(36);
        DataOutputStream outputStream = new DataOutputStream(new DataOutputStream(socket.getOutputStream()));
        outputStream.writeBytes("GET /rand/" + uuid + " HTTP/1.1\r\n");
        outputStream.writeBytes("Host: " + params.config.hostAddress.getHostName() + "\r\n");
        outputStream.writeBytes("Connection: close\r\n\r\n");
        // The clock starts before the flush, so both timings include the time spent sending the
        // request.
        double start = System.currentTimeMillis();
        outputStream.flush();
        DataInputStream inputStream = new DataInputStream(socket.getInputStream());
        int count = 0, read;
        // Stays -1 if a blank line ending the headers is never seen, and is then reported as
        // timeToBody -1.
        double firstResponseTime = -1;
        byte[] bytes = new byte[2048];
        boolean received = false;
        String tail = "";
        while ((read = inputStream.read(bytes)) != -1) {
            // Text is only built until the end of the headers is found; after that, reads are just
            // counted.
            if (!received) {
                String buffer = tail + new String(bytes, 0, read);
                if (buffer.indexOf("\r\n\r\n") != -1) {
                    firstResponseTime = System.currentTimeMillis() - start;
                    received = true;
                }
                // Keeps the last 3 characters so a "\r\n\r\n" split across reads is still found;
                // for example, one read ending "\r\n\r" and the next starting "\n" gives a buffer
                // with the full marker.
                tail = buffer.substring(Math.max(0, buffer.length() - 3));
            }
            count += read;
        }
        double lastResponseTime = System.currentTimeMillis() - start;
        DownloadReport report = new DownloadReport();
        report.deviceId = params.sessionId;
        report.locationStatus = params.locationStatus;
        report.networkStatus = params.networkStatus;
        report.testId = params.config.testUuid;
        report.ownerKey = CLIENT_KEY;
        report.size = count;
        // Casting to int truncates the millisecond values; 1234.0 becomes 1234.
        report.timeToBody = (int) firstResponseTime;
        report.timeToComplete = (int) lastResponseTime;
        common.Logger.debug(TAG, String.format("Download test completed, %d, %f, %f", count, firstResponseTime, lastResponseTime));
        ControlService.reportDownload(report);
        return count;
    }

    /**
     * Blocks for about five seconds and returns bytes per second, using mobile counters unless
     * useTotalTraffic is set. Example: 500000 more bytes received over 5000 ms gives rxRate
     * 100000.
     */
    private static common.TrafficRates sampleTrafficRates(boolean useTotalTraffic) {
        long beforeRx = useTotalTraffic ? TrafficStats.getTotalRxBytes() : TrafficStats.getMobileRxBytes();
        long beforeTx = useTotalTraffic ? TrafficStats.getTotalTxBytes() : TrafficStats.getMobileTxBytes();
        long start = System.currentTimeMillis();
        try {
            // An interrupted sleep is ignored; the rate still divides by the time measured
            // afterwards, so a shorter wait gives a correct per-second figure.
            Thread.sleep(5000);
        } catch (Exception e) {}
        double elapsed = System.currentTimeMillis() - start;
        double afterRx = useTotalTraffic ? TrafficStats.getTotalRxBytes() : TrafficStats.getMobileRxBytes();
        double afterTx = useTotalTraffic ? TrafficStats.getTotalTxBytes() : TrafficStats.getMobileTxBytes();

        double txRate = ((afterTx - beforeTx) / (elapsed/1000));
        double rxRate = (afterRx - beforeRx) / (elapsed/1000);
        return new common.TrafficRates(rxRate, txRate);
    }

    /**
     * Uses isInteractive on API 20 and up and isScreenOn below that; returns false when the state
     * cannot be read.
     */
    private static boolean isScreenOn(Context context) {
        boolean state = false;
        try {
            PowerManager pw = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                state = pw.isInteractive();
            } else {
                state = pw.isScreenOn();
            }
        } catch (Exception ex) {
            common.Logger.error(TAG, "Cannot capture screen state", ex);
        } catch (Throwable t) {
            common.Logger.error(TAG, "Cannot capture screen state, error: " + t.getMessage());
        }
        return state;
    }

    /**
     * Reads the sticky battery intent without a receiver. It returns level / scale as a fraction,
     * e.g. level 50 with scale 100 gives 0.5, or -1 when the extras are missing or reading fails.
     */
    private static double getBatteryLevel(Context context) {
        double batteryLevel = -1;
        try {
            Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            double scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                batteryLevel = (level / scale);
            }
        } catch (Exception ex) {
            common.Logger.error(TAG, "Cannot capture battery level", ex);
        }
        return batteryLevel;
    }

    /**
     * Measures the initial delay, then receives one burst on the same socket. Counted bytes are
     * samples times packetSize, e.g. 100 samples of 512 bytes give 51200. A refused report throws
     * MeasurementException, which the caller turns into a deadzone intent.
     */
    private static common.DataCount runPacketTest(DatagramSocket socket, MeasurementRequest params)
            throws MeasurementException, IOException {
        int delay = BurstSender.measureInitialDelay(params.config, socket, 1000);
        Datagram[] samples = buildPacketSamples(socket, params, 1);
        common.DataCount testSamples = new common.DataCount(samples.length, samples.length * params.config.packetSize);
        TestBurst burst = new TestBurst();
        burst.deviceId = params.sessionId;
        burst.datagrams = samples;
        burst.initialDelay = delay;
        burst.networkStatus = params.networkStatus;
        burst.locationStatus = params.locationStatus;
        burst.ownerKey = CLIENT_KEY;
        burst.testId = params.config.testUuid;
        if(!ControlService.receivedBurst(burst)) {
            throw new MeasurementException("Measurement report failed");
        }
        return testSamples;
    }

    /**
     * Sends a burst tagged with burstId to the target, then sleeps sleepMs before returning.
     * Interruption restores the thread's interrupt flag instead of dropping it.
     */
    private static common.DataCount sendPackets(DatagramSocket socket, MeasurementRequest params, int burstId, int count) {
        BurstSender.transmit(BurstSender.buildBurst(params.config.packetCount * count, params.config.packetSize,
                params.config.targetAddress, params.config.targetPort, params.sessionId, burstId),
                params.config.port, socket);
        common.DataCount testSamples = new common.DataCount(params.config.packetCount, params.config.packetCount * params.config.packetSize);
        try {
            Thread.sleep(params.config.sleepMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return testSamples;
    }

    /**
     * Sends one burst under a random burstId, then reports that same id, the socket's local port,
     * the initial delay and the device extras in a TestRequest. A refused report throws
     * MeasurementException.
     */
    private static common.DataCount runTransmittedTest(DatagramSocket socket, MeasurementRequest params, QueryParam[] extraData)
            throws MeasurementException, SocketException {
        int delay = BurstSender.measureInitialDelay(params.config, socket, 1000);
        Random random = new Random();
        int burstId = random.nextInt();
        common.DataCount testSamples = sendPackets(socket, params, burstId, 1);
        int port = socket.getLocalPort();
        TestRequest request = new TestRequest();
        request.deviceId = params.sessionId;
        request.burstId = burstId;
        request.locationStatus = params.locationStatus;
        request.networkStatus = params.networkStatus;
        request.port = port;
        request.testId = params.config.testUuid;
        request.initialDelay = delay;
        request.extraData = extraData;
        request.ownerKey = CLIENT_KEY;
        if(!ControlService.reportBurst(request)) {
            throw new MeasurementException("Measurement report failed");
        }
        return testSamples;
    }

    /**
     * The UDP phase runs first: transmitted, then received, each reported to MetricsService when
     * it finishes. The download phase follows only if runDownload is set. Exceptions in either
     * phase are caught, so the method itself never throws.
     */
    private static void runAndReport(common.NetworkBinding network, MeasurementRequest params, QueryParam[] additionalParams) {
        DatagramSocket udpSocket = null;
        Socket tcpSocket = null;
        try {
            udpSocket = network.openDatagramSocket(params.config.targetPort);
            if(udpSocket != null) {
                udpSocket.setReuseAddress(true);
                Intent intent = new Intent(params.context, MetricsService.class);
                intent.setData(Uri.parse("transmitted"));
                // The transmitted counts go to the service before the packet test starts, so a
                // later failure does not lose them.
                common.DataCount transmittedCounts = runTransmittedTest(udpSocket, params, additionalParams);
                intent.putExtra("datacount", transmittedCounts.toString());
                common.Logger.debug(TAG, "Sending updated transmitted counts");
                params.context.startService(intent);
                intent = new Intent(params.context, MetricsService.class);
                intent.setData(Uri.parse("received"));
                common.DataCount receivedCounts = runPacketTest(udpSocket, params);
                intent.putExtra("datacount", receivedCounts.toString());
                common.Logger.debug(TAG, "Sending updated received counts");
                params.context.startService(intent);
            }
            else {
                // No usable socket on the chosen network counts as a dead zone and is queued with
                // the current network and location status.
                common.Logger.debug(TAG, "Unable to use network for testing");
                Intent intent = new Intent(params.context, MetricsService.class);
                intent.setData(Uri.parse("deadzone"));
                intent.putExtra("deadzone_networkstatus", params.networkStatus);
                intent.putExtra("deadzone_locationstatus", params.locationStatus);
                params.context.startService(intent);
            }
        } catch (MeasurementException ex) {
            // A refused report is treated like an unusable network and queues the same deadzone
            // intent.
            common.Logger.debug(TAG, "Reporting measurement failed, queueing deadzone");
            Intent intent = new Intent(params.context, MetricsService.class);
            intent.setData(Uri.parse("deadzone"));
            intent.putExtra("deadzone_networkstatus", params.networkStatus);
            intent.putExtra("deadzone_locationstatus", params.locationStatus);
            params.context.startService(intent);
        } catch (Exception ex) {
            // Any other failure is only logged; no deadzone intent is sent.
            common.Logger.error(TAG, ex);
        }
        finally {
            // The UDP socket is closed here in every case, before any TCP connection is opened.
            if (udpSocket != null) {
                udpSocket.close();
            }
        }

        if (!params.runDownload) {
            return;
        }

        try {
            // port 80, or the port of the base URL that the setting game.server holds
            int port = URI.create(System.getProperty("game.server", "http://host:80/")).getPort();
            tcpSocket = network.openSocket(params.config.hostAddress, port == -1 ? 80 : port);
            if(tcpSocket != null) {
                int downloadCount = runDownloadTest(tcpSocket, params);
                Intent intent = new Intent(params.context, MetricsService.class);
                intent.setData(Uri.parse("received"));
                // A download has no packet count, so it reports 0 packets and the byte total.
                common.DataCount receivedCounts = new common.DataCount(0, downloadCount);
                intent.putExtra("datacount", receivedCounts.toString());
                common.Logger.debug(TAG, "Sending updated received counts");
                params.context.startService(intent);
            } else {
                common.Logger.debug(TAG, "Unable to use network for testing");
            }
        } catch (Exception ex) {
            common.Logger.error(TAG, ex);
        } finally {
            if (tcpSocket != null) {
                try {
                    tcpSocket.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * The traffic rates are taken before any test traffic is sent, so the measurement's own
     * packets are not counted. The four values travel as string extras with the transmitted-test
     * report.
     */
    public static void runMeasurement(MeasurementRequest params) {
        common.TrafficRates trafficRates = sampleTrafficRates(params.useTotalTraffic);
        QueryParam[] additionalParams = new QueryParam[] {
                new QueryParam("txRate", Double.toString(trafficRates.txRate)),
                new QueryParam("rxRate", Double.toString(trafficRates.rxRate)),
                new QueryParam("batteryLevel", Double.toString(getBatteryLevel(params.context))),
                new QueryParam("screenOn", Boolean.toString(isScreenOn(params.context)))
        };

        try {
            common.NetworkBinding network = NetworkSelector.select(params.context, params.config.targetAddress, params.useTotalTraffic);
            // When no network can be selected, this is only logged; unlike runAndReport, no
            // deadzone intent is sent.
            if (network == null) {
                common.Logger.error(TAG, "No network available");
            }
            else {
                runAndReport(network, params, additionalParams);
            }
        } catch (Exception ex) {
            common.Logger.error(TAG, "Measurement failed", ex);
        }
    }
}
