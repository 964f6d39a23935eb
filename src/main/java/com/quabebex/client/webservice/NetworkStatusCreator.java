package com.quabebex.client.webservice;

import android.os.Parcel;
import android.os.Parcelable;

final class NetworkStatusCreator implements Parcelable.Creator {

    public NetworkStatus createNetworkStatus(Parcel in) {
        return new NetworkStatus(in);
    }

    public NetworkStatus[] newNetworkStatusArray(int size) {
        return new NetworkStatus[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createNetworkStatus(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newNetworkStatusArray(size);
    }
}
