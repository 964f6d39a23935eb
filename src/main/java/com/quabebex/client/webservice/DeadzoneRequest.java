package com.quabebex.client.webservice;

import java.util.Hashtable;

public class DeadzoneRequest implements serialization.PropertyContainer {
    public DeadzoneList deadzones;
    public long deviceId;
    public String ownerKey;

    public DeadzoneRequest() {

    }

    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
            	return deadzones;
            }
            case (1): {
            	return Long.toString(deviceId);
            }
            case (2): {
            	return ownerKey;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.name = "Deadzones";
                paramPropertyInfo.type = DeadzoneList.class;
            }
            break;
            case (1): {
            	paramPropertyInfo.name = "DeviceId";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (2): {
            	paramPropertyInfo.name = "OwnerKey";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
            	deadzones = (DeadzoneList)paramObject;
            }
            break;
            case (1): {
            	deviceId = Long.parseLong((String)paramObject);
            }
            break;
            case (2): {
            	ownerKey = (String)paramObject;
            }
            break;
        }
    }
}
