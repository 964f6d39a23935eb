package com.quabebex.client.webservice;

import java.util.Date;
import java.util.Hashtable;

public class Deadzone implements serialization.PropertyContainer {
    public Date Date;
    public LocationStatus LocationStatus;
    public NetworkStatus NetworkStatus;

    public Deadzone() {

    }

    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return Long.toString(Date.getTime());
            }
            case (1): {
                return LocationStatus;
            }
            case (2): {
            	return NetworkStatus;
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
                paramPropertyInfo.name = "Date";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;            }
            break;
            case (1): {
            	paramPropertyInfo.name = "LocationStatus";
            	paramPropertyInfo.type = LocationStatus.class;
            }
            break;
            case (2): {
            	paramPropertyInfo.name = "NetworkStatus";
            	paramPropertyInfo.type = NetworkStatus.class;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                Date = new Date(Long.parseLong((String)paramObject));
            }
            break;
            case (1): {
            	LocationStatus = (LocationStatus)paramObject;
            }
            break;
            case (2): {
            	NetworkStatus = (NetworkStatus)paramObject;
            }
            break;
        }
    }
}
