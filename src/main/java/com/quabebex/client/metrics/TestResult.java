/*
 * Carries six float statistics and two packet counts between Android components as a Parcelable,
 * rebuilding each instance by reading fields in the same order writeToParcel writes them.
 */
package com.quabebex.client.metrics;

import android.os.Parcel;
import android.os.Parcelable;

public class TestResult implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TestResult> CREATOR = new TestResultCreator();
    public float  averageDelay;
    public float  averageLoss;
    public float  dejitterLoss;
    public float  stdDevDelay;
    public float  stdDevLoss;
    public float  experience;
    public int    packetsSent;
    public int    packetsReceived;

    public TestResult() { }

    /**
     * Reads six floats then two ints, so any reordering or new field must change writeToParcel
     * identically or every later value shifts.
     */
    TestResult(Parcel pIn) {
        this.averageDelay    = pIn.readFloat();
        this.averageLoss     = pIn.readFloat();
        this.dejitterLoss    = pIn.readFloat();
        this.stdDevDelay     = pIn.readFloat();
        this.stdDevLoss      = pIn.readFloat();
        this.experience      = pIn.readFloat();
        this.packetsSent     = pIn.readInt();
        this.packetsReceived = pIn.readInt();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        pDest.writeFloat(averageDelay);
        pDest.writeFloat(averageLoss);
        pDest.writeFloat(dejitterLoss);
        pDest.writeFloat(stdDevDelay);
        pDest.writeFloat(stdDevLoss);
        pDest.writeFloat(experience);
        pDest.writeInt(packetsSent);
        pDest.writeInt(packetsReceived);
    }
}
