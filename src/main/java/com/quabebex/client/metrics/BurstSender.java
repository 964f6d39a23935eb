package com.quabebex.client.metrics;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Random;

/**
 * UDP side of a measurement towards the target. Every packet starts with a type byte:
 * ECHO [1][long nonce] is sent back unchanged by the target (to config.targetPort);
 * DATA [2][long sessionId][int burstId][int sequence], zero-padded to the packet size, is a burst packet.
 */
public class BurstSender {
    private static final String TAG = BurstSender.class.getName();
    static final byte ECHO = 1;
    static final byte DATA = 2;
    static final int DATA_HEADER_SIZE = 17;

    /** Round trip of one echo to the target, in ms. */
    public static int measureInitialDelay(TestConfig config, DatagramSocket socket, int timeoutMs)
            throws MeasurementException, SocketException {
        byte[] probe = ByteBuffer.allocate(9).put(ECHO).putLong(new Random().nextLong()).array();
        byte[] reply = new byte[probe.length];
        socket.setSoTimeout(timeoutMs);
        long start = System.nanoTime();
        try {
            socket.send(new DatagramPacket(probe, probe.length, config.targetAddress, config.targetPort));
            while (true) {
                DatagramPacket packet = new DatagramPacket(reply, reply.length);
                socket.receive(packet);
                if (packet.getLength() == probe.length && Arrays.equals(reply, probe)) {
                    return (int) ((System.nanoTime() - start) / 1000000);
                }
            }
        } catch (SocketTimeoutException e) {
            throw new MeasurementException("No echo from the target within " + timeoutMs + " ms");
        } catch (IOException e) {
            throw new MeasurementException("Echo to the target failed: " + e.getMessage());
        }
    }

    public static DatagramPacket[] buildBurst(int packetCount, int packetSize, InetAddress target, int targetPort,
                                              long sessionId, int burstId) {
        int size = Math.max(packetSize, DATA_HEADER_SIZE);
        DatagramPacket[] burst = new DatagramPacket[packetCount];
        for (int sequence = 0; sequence < packetCount; sequence++) {
            byte[] data = new byte[size];
            ByteBuffer.wrap(data).put(DATA).putLong(sessionId).putInt(burstId).putInt(sequence);
            burst[sequence] = new DatagramPacket(data, size, target, targetPort);
        }
        return burst;
    }

    /** Sends the burst back to back to the given port of its target (config.port takes uploaded bursts). */
    public static void transmit(DatagramPacket[] burst, int port, DatagramSocket socket) {
        try {
            for (DatagramPacket packet : burst) {
                packet.setPort(port);
                socket.send(packet);
            }
        } catch (IOException e) {
            common.Logger.error(TAG, "Burst transmit failed", e);
        }
    }
}
