package com.quabebex.client.webservice;

import java.util.Hashtable;

public class GetTestConfigResponse implements tg_k.f {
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

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, tg_k.h paramPropertyInfo) {
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.h = "GetTestConfigResult";
                paramPropertyInfo.l = TestConfig.class;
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
