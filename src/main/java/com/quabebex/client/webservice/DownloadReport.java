/*
 * Describes a download measurement to the SOAP serializer as eight indexed properties.
 * getPropertyCount, getProperty, getPropertyInfo and setProperty must agree on the same index
 * order, from 0 for DeviceId to 7 for TimeToComplete. Numbers and the test UUID travel as strings
 * and are parsed back on input. The location and network statuses are passed as objects of their
 * own classes.
 */
package com.quabebex.client.webservice;

import serialization.PropertyContainer;
import serialization.PropertyDescriptor;

import java.util.Hashtable;
import java.util.UUID;

public class DownloadReport implements PropertyContainer {
    public long deviceId;
    public LocationStatus locationStatus;
    public NetworkStatus networkStatus;
    public String ownerKey;
    public int size;
    public UUID testId;
    public int timeToBody;
    public int timeToComplete;

    /**
     * Example: deviceId 42 comes out at index 0 as the string "42". An index outside 0 to 7
     * returns null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return Long.toString(this.deviceId);
            case 1:
                return this.locationStatus;
            case 2:
                return this.networkStatus;
            case 3:
                return this.ownerKey;
            case 4:
                return Integer.toString(this.size);
            case 5:
                return this.testId.toString();
            case 6:
                return Integer.toString(this.timeToBody);
            case 7:
                return Integer.toString(this.timeToComplete);
            default:
                return null;
        }
    }

    /**
     * Must equal the number of cases in the three index switches, so adding a field means raising
     * this count and extending each switch.
     */
    @Override
    public int getPropertyCount() {
        return 8;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyDescriptor propertyInfo) {
        propertyInfo.namespace = "https://control.vendor.example/service1/data";
        switch (i) {
            case 0:
                propertyInfo.name = "DeviceId";
                propertyInfo.type = PropertyDescriptor.STRING_TYPE;
                return;
            case 1:
                propertyInfo.name = "LocationStatus";
                propertyInfo.type = LocationStatus.class;
                return;
            case 2:
                propertyInfo.name = "NetworkStatus";
                propertyInfo.type = NetworkStatus.class;
                return;
            case 3:
                propertyInfo.name = "OwnerKey";
                propertyInfo.type = PropertyDescriptor.STRING_TYPE;
                return;
            case 4:
                propertyInfo.name = "Size";
                propertyInfo.type = PropertyDescriptor.STRING_TYPE;
                return;
            case 5:
                propertyInfo.name = "TestId";
                propertyInfo.type = PropertyDescriptor.STRING_TYPE;
                return;
            case 6:
                propertyInfo.name = "TimeToBody";
                propertyInfo.type = PropertyDescriptor.STRING_TYPE;
                return;
            case 7:
                propertyInfo.name = "TimeToComplete";
                propertyInfo.type = PropertyDescriptor.STRING_TYPE;
                return;
            default:
                return;
        }
    }

    @Override
    public void setProperty(int i, Object obj) {
        switch (i) {
            case 0:
                this.deviceId = Long.parseLong((String) obj);
                return;
            case 1:
                this.locationStatus = (LocationStatus) obj;
                return;
            case 2:
                this.networkStatus = (NetworkStatus) obj;
                return;
            case 3:
                this.ownerKey = (String) obj;
                return;
            case 4:
                this.size = Integer.parseInt((String) obj);
                return;
            case 5:
                this.testId = UUID.fromString((String) obj);
                return;
            case 6:
                this.timeToBody = Integer.parseInt((String) obj);
                return;
            case 7:
                this.timeToComplete = Integer.parseInt((String) obj);
                return;
            default:
                return;
        }
    }
}
