package com.quabebex.client.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

public class NetworkStatus implements Parcelable, serialization.PropertyContainer {
    public static final Creator<NetworkStatus> CREATOR = new NetworkStatusCreator();
    public String Network;
    public String NetworkType;
    public String SignalStrength;
    public String Cell;
    public String CellInfo;

    public NetworkStatus() {

    }

    NetworkStatus(Parcel in) {        
    	Network = in.readString();
        NetworkType = in.readString();
        SignalStrength = in.readString();
        Cell = in.readString();
        CellInfo = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return Network;
            }
            case (1): {
                return NetworkType;
            }
            case (2): {
            	return SignalStrength;
            }
            case (3): {
            	return Cell;
            }
            case (4): {
            	return CellInfo;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 5;
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
    	paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.name = "Network";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (1): {
            	paramPropertyInfo.name = "NetworkType";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (2): {
            	paramPropertyInfo.name = "SignalStrength";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (3): {
            	paramPropertyInfo.name = "Cell";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (4): {
            	paramPropertyInfo.name = "CellInfo";
            	paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                Network = (String)paramObject;
            }
            break;
            case (1): {
            	NetworkType = (String)paramObject;
            }
            break;
            case (2): {
            	SignalStrength = (String)paramObject;
            }
            break;
            case (3): {
            	Cell = (String)paramObject;
            }
            break;
            case (4): {
            	CellInfo = (String)paramObject;
            }
            break;
        }
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Network);
        dest.writeString(NetworkType);
        dest.writeString(SignalStrength);
        dest.writeString(Cell);
        dest.writeString(CellInfo);
    }
}
