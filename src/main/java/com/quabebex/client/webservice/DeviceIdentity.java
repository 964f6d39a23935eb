package com.quabebex.client.webservice;

import java.util.Hashtable;

public class DeviceIdentity implements tg_k.f {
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

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, tg_k.h paramPropertyInfo) {
        paramPropertyInfo.i = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.h = "DeviceId";
                paramPropertyInfo.l = tg_k.h.b;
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
