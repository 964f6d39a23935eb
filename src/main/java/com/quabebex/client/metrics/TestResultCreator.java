/*
 * Parcelable creator that rebuilds TestResult objects through their Parcel constructor. The typed
 * helpers back the untyped interface methods, which return them as Object.
 */
package com.quabebex.client.metrics;

import android.os.Parcel;
import android.os.Parcelable;

final class TestResultCreator implements Parcelable.Creator {

    public TestResult readResult(Parcel p)
    {
        return new TestResult(p);
    }

    public TestResult[] newResultArray(int size)
    {
        return new TestResult[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readResult(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newResultArray(size);
    }
}
