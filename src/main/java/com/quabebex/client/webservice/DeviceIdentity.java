package com.quabebex.client.webservice;

import java.util.Hashtable;

public class DeviceIdentity implements serialization.PropertyContainer {
    public long deviceId;

    public DeviceIdentity() {

    }    
    
    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return Long.toString(deviceId);
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 1;
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.name = "DeviceId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                deviceId = Long.parseLong((String)paramObject);
            }
            break;
        }
    }
}
