/*
 * Bundles an in and out TestResult with a download speed so they travel as one Parcelable, writing
 * both nested results before the float.
 */
package com.quabebex.client.metrics;

import android.os.Parcel;
import android.os.Parcelable;

public class TestResultSet implements Parcelable {
    public static final Parcelable.Creator<TestResultSet> CREATOR = new TestResultSetCreator();
    public TestResult in;
    public TestResult out;
    public float      downloadSpeed;

    public TestResultSet() { }

    /**
     * Reads in the exact order written, using TestResult's class loader to resolve nested objects;
     * a null result written out comes back null.
     */
    TestResultSet(Parcel pIn) {
        in = pIn.readParcelable(TestResult.class.getClassLoader());
        out = pIn.readParcelable(TestResult.class.getClassLoader());
        downloadSpeed = pIn.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        pDest.writeParcelable(in, pFlags);
        pDest.writeParcelable(out, pFlags);
        pDest.writeFloat(downloadSpeed);
    }
}
