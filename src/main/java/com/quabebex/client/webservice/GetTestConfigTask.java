/*
 * Wraps the blocking getTestConfig call in an AsyncTask. doInBackground runs it on a worker thread
 * for the first identity passed, and onPostExecute hands the result, possibly null, to the
 * callback on the main thread.
 */
package com.quabebex.client.webservice;

import android.os.AsyncTask;

import com.quabebex.client.metrics.TestConfig;

import common.Callback;

final class GetTestConfigTask extends AsyncTask<DeviceIdentity, Void, TestConfig> {
    final Callback<TestConfig> callback;

    GetTestConfigTask(Callback<TestConfig> callback) {
        this.callback = callback;
    }

    @Override
    protected TestConfig doInBackground(DeviceIdentity... params) {
        return ControlService.getTestConfig(params[0]);
    }

    @Override
    protected void onPostExecute(TestConfig testConfig) {
        this.callback.onResult(testConfig);
    }
}
