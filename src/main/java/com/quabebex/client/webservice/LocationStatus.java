package com.quabebex.client.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

public class LocationStatus implements Parcelable, serialization.PropertyContainer {
    public static final Creator<LocationStatus> CREATOR = new LocationStatusCreator();
    public double Lat;
    public double Long;
    public float Accuracy;

    public LocationStatus() {

    }

    LocationStatus(Parcel in) {        
    	Lat = in.readDouble();
        Long = in.readDouble();
        Accuracy = in.readFloat();
    }

    public int describeContents() {
        return 0;
    }

    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return Float.toString(Accuracy);
            }
            case (1): {
                return Double.toString(Lat);
            }
            case (2): {
            	return Double.toString(Long);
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
                paramPropertyInfo.name = "Accuracy";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (1): {
            	paramPropertyInfo.name = "Lat";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (2): {
            	paramPropertyInfo.name = "Long";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                Accuracy = Float.parseFloat((String) paramObject);
            }
            break;
            case (1): {
            	Lat = Double.parseDouble((String) paramObject);
            }
            break;
            case (2): {
            	Long = Double.parseDouble((String) paramObject);
            }
            break;
        }
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Lat);
        dest.writeDouble(Long);
        dest.writeFloat(Accuracy);
    }
}
