package com.quabebex.client.webservice;

import java.util.Hashtable;

public class DeadzoneRequest implements tg_k.f {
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

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, tg_k.h paramPropertyInfo) {
        paramPropertyInfo.i = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.h = "Deadzones";
                paramPropertyInfo.l = DeadzoneList.class;
            }
            break;
            case (1): {
            	paramPropertyInfo.h = "DeviceId";
            	paramPropertyInfo.l = tg_k.h.b;
            }
            break;
            case (2): {
            	paramPropertyInfo.h = "OwnerKey";
            	paramPropertyInfo.l = tg_k.h.b;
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
