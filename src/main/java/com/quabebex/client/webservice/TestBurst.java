package com.quabebex.client.webservice;

import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

public class TestBurst implements serialization.PropertyContainer {
    public long deviceId;
    public Datagram[] datagrams;
    public LocationStatus locationStatus;
    public NetworkStatus networkStatus;
    public String ownerKey;
    public UUID testId;
    public int initialDelay;

    public TestBurst() {

    }

    private static String datagramsToString(Datagram[] datagrams) {
        StringBuilder result = new StringBuilder();

        // String format: (<size>:<count>,)*
        // e.g. 1400:10,100:1

        for (int i = 0; i < datagrams.length; i++) {
            boolean last = (i == (datagrams.length - 1));

            Datagram datagram = datagrams[i];

            result.append(datagram.size);
            result.append(':');
            result.append(datagram.count);

            if (!last)
                result.append(',');
        }

        return result.toString();
    }

    private static Datagram[] parseDatagrams(String datagrams) {
        Vector<Datagram> datagramVector = new Vector<Datagram>();

        // String format: (<size>:<count>,)*
        // e.g. 1400:10,100:1

        String[] datagramTokens = datagrams.split(",");

        for (int i = 0; i < datagramTokens.length; i++) {
            if (datagramTokens[i].isEmpty())
                continue;
            // split 1400:10 into 1400 and 10

            String[] params = datagramTokens[i].split(":");
            datagramVector.add(new Datagram(Integer.parseInt(params[0]), Integer.parseInt(params[1])));
        }

        return datagramVector.toArray(new Datagram[datagramVector.size()]);
    }


    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return datagramsToString(this.datagrams);
            }
            case (1): {
                return Long.toString(this.deviceId);
            }
            case (2): {
                return Integer.toString(this.initialDelay);
            }
            case (3): {
                return this.locationStatus;
            }
            case (4): {
                return this.networkStatus;
            }
            case (5): {
                return this.ownerKey;
            }
            case (6): {
                return testId.toString();
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 7;
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.name = "Datagrams";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (1): {
                paramPropertyInfo.name = "DeviceId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (2): {
                paramPropertyInfo.name = "InitialDelay";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (3): {
                paramPropertyInfo.name = "LocationStatus";
                paramPropertyInfo.type = LocationStatus.class;
            }
            break;
            case (4): {
                paramPropertyInfo.name = "NetworkStatus";
                paramPropertyInfo.type = NetworkStatus.class;
            }
            break;
            case (5): {
                paramPropertyInfo.name = "OwnerKey";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (6): {
                paramPropertyInfo.name = "TestId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                this.datagrams = parseDatagrams((String) paramObject);
            }
            break;
            case (1): {
                this.deviceId = Long.parseLong((String) paramObject);
            }
            break;
            case (2): {
                this.initialDelay = Integer.parseInt((String) paramObject);
            }
            break;
            case (3): {
                this.locationStatus = (LocationStatus) paramObject;
            }
            break;
            case (4): {
                this.networkStatus = (NetworkStatus) paramObject;
            }
            break;
            case (5): {
                this.ownerKey = (String) paramObject;
            }
            break;
            case (6): {
                this.testId = UUID.fromString((String) paramObject);
            }
            break;
        }
    }
}
