package com.quabebex.client.webservice;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationStatusCreator implements Parcelable.Creator {

    public LocationStatus createLocationStatus(Parcel in) {
        return new LocationStatus(in);
    }

    public LocationStatus[] newLocationStatusArray(int size) {
        return new LocationStatus[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createLocationStatus(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newLocationStatusArray(size);
    }
}
