package com.quabebex.client.metrics;

import java.net.InetAddress;
import java.util.UUID;

public class TestConfig {
    public boolean enabled;
    public UUID testUuid;
    public int port;
    public int packetCount;
    public int packetSize;
    public int spacing;
    public InetAddress hostAddress;
    public InetAddress targetAddress;
    public int targetPort;
    public int sleepMs;
    public int repeatCount;
    public int uploadCount;
    public long timeoutNanos;
}
