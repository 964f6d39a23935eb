/*
 * Holds the settings for one measurement and exposes them to an index-based property serializer.
 * Indexes 0 to 12 map to the same field in getProperty, setProperty and NAMES. Every value travels
 * as a string: getProperty formats each field, and setProperty parses each field back, resolving
 * hosts through address. MetricsRunner reads these fields for ports, packet counts and sizes,
 * spacing, sleep time, the download host and the test id.
 */
package com.quabebex.client.metrics;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.UUID;

public class TestConfig implements serialization.PropertyContainer {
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

    /**
     * The position of each name is its property index, so the order here must match both switch
     * statements.
     */
    private static final String[] NAMES = {"Enabled", "TestUuid", "Port", "PacketCount", "PacketSize", "Spacing",
            "HostAddress", "TargetAddress", "TargetPort", "SleepMs", "RepeatCount", "UploadCount", "TimeoutNanos"};

    /**
     * Returns null for an unset UUID or address and for an index outside 0 to 12. Addresses are
     * given as numeric text, not host names.
     */
    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): return Boolean.toString(enabled);
            case (1): return testUuid == null ? null : testUuid.toString();
            case (2): return Integer.toString(port);
            case (3): return Integer.toString(packetCount);
            case (4): return Integer.toString(packetSize);
            case (5): return Integer.toString(spacing);
            case (6): return hostAddress == null ? null : hostAddress.getHostAddress();
            case (7): return targetAddress == null ? null : targetAddress.getHostAddress();
            case (8): return Integer.toString(targetPort);
            case (9): return Integer.toString(sleepMs);
            case (10): return Integer.toString(repeatCount);
            case (11): return Integer.toString(uploadCount);
            case (12): return Long.toString(timeoutNanos);
        }
        return null;
    }

    public int getPropertyCount() {
        return NAMES.length;
    }

    /**
     * Every property is described as a string in one namespace. An index outside 0 to 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";
        paramPropertyInfo.name = NAMES[paramIndex];
        paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
    }

    /**
     * Expects a String; a non-string value throws ClassCastException. A bad number throws
     * NumberFormatException, and an index outside 0 to 12 leaves the object unchanged.
     */
    public void setProperty(int paramIndex, Object paramObject) {
        String value = (String) paramObject;
        switch (paramIndex) {
            case (0): enabled = Boolean.parseBoolean(value); break;
            case (1): testUuid = UUID.fromString(value); break;
            case (2): port = Integer.parseInt(value); break;
            case (3): packetCount = Integer.parseInt(value); break;
            case (4): packetSize = Integer.parseInt(value); break;
            case (5): spacing = Integer.parseInt(value); break;
            case (6): hostAddress = address(value); break;
            case (7): targetAddress = address(value); break;
            case (8): targetPort = Integer.parseInt(value); break;
            case (9): sleepMs = Integer.parseInt(value); break;
            case (10): repeatCount = Integer.parseInt(value); break;
            case (11): uploadCount = Integer.parseInt(value); break;
            case (12): timeoutNanos = Long.parseLong(value); break;
        }
    }

    /**
     * May perform a name lookup. An unresolvable host becomes an unchecked
     * IllegalArgumentException, so setProperty needs no throws clause.
     */
    private static InetAddress address(String host) {
        try {
            return InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Unknown host " + host, e);
        }
    }
}
