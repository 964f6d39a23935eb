package com.quabebex.client.webservice;

import java.util.Hashtable;
import java.util.UUID;

public class DeviceInfo implements serialization.PropertyContainer {
    public int apiLevel;
    public String manufacturer;
    public String model;
    public String operatingSystem;
    public UUID persistentId;
    public String product;
    public String serviceVersion;

    public DeviceInfo() {

    }

    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return Integer.toString(apiLevel);
            }
            case (1): {
                return manufacturer;
            }
            case (2): {
                return model;
            }
            case (3): {
                return operatingSystem;
            }
            case (4): {
                return persistentId.toString();
            }
            case (5): {
                return product;
            }
            case (6): {
                return serviceVersion;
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
                paramPropertyInfo.name = "ApiLevel";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (1): {
                paramPropertyInfo.name = "Manufacturer";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (2): {
                paramPropertyInfo.name = "Model";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (3): {
                paramPropertyInfo.name = "OperatingSystem";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (4): {
                paramPropertyInfo.name = "PersistentId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (5): {
                paramPropertyInfo.name = "Product";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (6): {
                paramPropertyInfo.name = "ServiceVersion";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                apiLevel = Integer.parseInt((String) paramObject);
            }
            break;
            case (1): {
                this.manufacturer = (String) paramObject;
            }
            break;
            case (2): {
                this.model = (String) paramObject;
            }
            break;
            case (3): {
                this.operatingSystem = (String) paramObject;
            }
            break;
            case (4): {
                this.persistentId = UUID.fromString((String) paramObject);
            }
            break;
            case (5): {
                this.product = (String) paramObject;
            }
            break;
            case (6): {
                this.serviceVersion = (String) paramObject;
            }
            break;
        }
    }
}
