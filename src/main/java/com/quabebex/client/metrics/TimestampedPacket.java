/*
 * Mutable holder pairing a DatagramPacket with a long timestamp, both in public fields.
 */
package com.quabebex.client.metrics;

import java.net.DatagramPacket;

public class TimestampedPacket {

    public long timestamp;
    public DatagramPacket packet;

    public TimestampedPacket(long timestamp, DatagramPacket packet) {
        this.timestamp = timestamp;
        this.packet = packet;
    }
}
