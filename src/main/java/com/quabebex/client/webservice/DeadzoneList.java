package com.quabebex.client.webservice;

import java.util.ArrayList;
import java.util.Hashtable;

public class DeadzoneList implements serialization.PropertyContainer {
    public ArrayList<Deadzone> items = new ArrayList<Deadzone>();

    public DeadzoneList() {
    }

    public Object getProperty(int paramIndex) {
        if (paramIndex < items.size())
            return items.get(paramIndex);

        return null;
    }

    public int getPropertyCount() {
        return items.size();
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";

        if (paramIndex < items.size()) {
            paramPropertyInfo.name = "Deadzone";
            paramPropertyInfo.type = Deadzone.class;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                Deadzone deadzone = (Deadzone) paramObject;
                items.add(deadzone);
            }
            break;
        }
    }
}
