package com.quabebex.client.metrics;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the target for a burst with REQUEST [3][long sessionId][int packetCount][int packetSize][int spacingMs]; the
 * target answers with packetCount DATA packets (see BurstSender) of packetSize bytes, numbered from 0, one every
 * spacingMs. Each packet's delay is how late (ms, negative when early) it came against that schedule, counted from
 * the first packet received.
 */
public class BurstReceiver {
    static final byte REQUEST = 3;
    private static final long SLACK_MS = 2000;

    public static ArrayList<OrderedPair> receive(InetAddress target, int port, long sessionId, int packetCount,
                                                 int packetSize, int spacing, DatagramSocket socket) throws IOException {
        byte[] request = ByteBuffer.allocate(21).put(REQUEST).putLong(sessionId)
                .putInt(packetCount).putInt(packetSize).putInt(spacing).array();
        socket.send(new DatagramPacket(request, request.length, target, port));

        int size = Math.max(packetSize, BurstSender.DATA_HEADER_SIZE);
        long deadline = System.nanoTime() + (packetCount * (long) spacing + SLACK_MS) * 1000000L;
        List<TimestampedPacket> arrivals = new ArrayList<>();
        while (arrivals.size() < packetCount) {
            long remainingMs = (deadline - System.nanoTime()) / 1000000;
            if (remainingMs <= 0) {
                break;
            }
            socket.setSoTimeout((int) remainingMs);
            DatagramPacket packet = new DatagramPacket(new byte[size], size);
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                break;
            }
            long now = System.nanoTime();
            ByteBuffer data = ByteBuffer.wrap(packet.getData());
            if (packet.getLength() >= BurstSender.DATA_HEADER_SIZE && data.get() == BurstSender.DATA
                    && data.getLong() == sessionId) {
                arrivals.add(new TimestampedPacket(now, packet));
            }
        }

        ArrayList<OrderedPair> deviations = new ArrayList<>();
        if (arrivals.isEmpty()) {
            return deviations;
        }
        TimestampedPacket first = arrivals.get(0);
        int firstSequence = sequence(first);
        for (TimestampedPacket arrival : arrivals) {
            int sequence = sequence(arrival);
            long expected = first.timestamp + (sequence - firstSequence) * (long) spacing * 1000000L;
            deviations.add(new OrderedPair(sequence, (int) ((arrival.timestamp - expected) / 1000000)));
        }
        return deviations;
    }

    private static int sequence(TimestampedPacket arrival) {
        return ByteBuffer.wrap(arrival.packet.getData()).getInt(13);
    }
}
