package com.torrifen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

/**
 * Receives the {@code action.START_APPLICATION} broadcast that {@link AppController} sends when the application starts,
 * and starts the {@link BankService}, which retries the purchases that did not reach the server.
 */
public class StartApplicationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, new Intent(context, BankService.class));
    }
}
