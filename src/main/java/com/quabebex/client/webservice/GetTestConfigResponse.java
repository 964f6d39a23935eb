package com.quabebex.client.webservice;

import com.quabebex.client.metrics.TestConfig;

import java.util.Hashtable;

public class GetTestConfigResponse implements serialization.PropertyContainer {
    public TestConfig result;

    public GetTestConfigResponse() {

    }    
    
    public Object getProperty(int index) {
        switch (index) {
            case (0): {
                return result;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 1;
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.name = "GetTestConfigResult";
                paramPropertyInfo.type = TestConfig.class;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                result = (TestConfig)paramObject;
            }
            break;
        }
    }
}
