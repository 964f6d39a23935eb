/*
 * Runs MetricsRunner.runMeasurement off the caller's thread for the first request passed in, then
 * hands null to the optional listener on the main thread once the run finishes.
 */
package com.quabebex.client.metrics;

import android.os.AsyncTask;

final class MeasurementTask extends AsyncTask<MeasurementRequest, Void, Void> {
    final common.Callback<Void> listener;

    MeasurementTask(common.Callback<Void> listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(MeasurementRequest... params) {
        MetricsRunner.runMeasurement(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (listener != null) {
            listener.onResult(aVoid);
        }
    }
}
