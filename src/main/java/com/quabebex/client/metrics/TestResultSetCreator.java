/*
 * Parcelable creator for TestResultSet: createFromParcel calls the Parcel constructor, and
 * newArray allocates a typed array of the requested size, returned as Object types.
 */
package com.quabebex.client.metrics;

import android.os.Parcel;
import android.os.Parcelable;

final class TestResultSetCreator implements Parcelable.Creator {

    public TestResultSet readResultSet(Parcel p) {
        return new TestResultSet(p);
    }

    public TestResultSet[] newResultSetArray(int size) {
        return new TestResultSet[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readResultSet(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newResultSetArray(size);
    }
}
