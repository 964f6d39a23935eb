package com.quabebex.client.webservice;

import android.os.AsyncTask;

import common.Callback;

final class ReportDeadzonesTask extends AsyncTask<DeadzoneRequest, Void, Boolean> {
    final Callback<Boolean> callback;

    ReportDeadzonesTask(Callback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(DeadzoneRequest... deadzoneRequestArr) {
        return Boolean.valueOf(ControlService.reportDeadzones(deadzoneRequestArr[0]));
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        if (this.callback != null) {
            this.callback.onResult(bool);
        }
    }
}
