/*
 * Sends a deadzone report on a worker thread through reportDeadzones, then passes the true or
 * false outcome to the callback on the main thread. The callback may be null here because it is
 * checked first.
 */
package com.quabebex.client.webservice;

import android.os.AsyncTask;

import common.Callback;

final class ReportDeadzonesTask extends AsyncTask<DeadzoneRequest, Void, Boolean> {
    final Callback<Boolean> callback;

    ReportDeadzonesTask(Callback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(DeadzoneRequest... params) {
        return ControlService.reportDeadzones(params[0]);
    }

    @Override
    protected void onPostExecute(Boolean reported) {
        if (this.callback != null) {
            this.callback.onResult(reported);
        }
    }
}
