/*
 * Runs registerDevice for the first DeviceInfo on a worker thread and delivers the TimeWindow to
 * the callback on the main thread. The callback must not be null here.
 */
package com.quabebex.client.webservice;

import android.os.AsyncTask;

import common.Callback;

final class RegisterDeviceTask extends AsyncTask<DeviceInfo, Void, TimeWindow> {
    final Callback<TimeWindow> callback;

    RegisterDeviceTask(Callback<TimeWindow> callback) {
        this.callback = callback;
    }

    @Override
    protected TimeWindow doInBackground(DeviceInfo... params) {
        return ControlService.registerDevice(params[0]);
    }

    @Override
    protected void onPostExecute(TimeWindow timeWindow) {
        this.callback.onResult(timeWindow);
    }
}
