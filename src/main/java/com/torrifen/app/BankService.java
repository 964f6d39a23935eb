/*
 * The concrete bank service. On API 26 and above, onCreate registers a notification channel and
 * promotes the service to the foreground with an empty notification, id 1, before any intent is
 * handled. The actual work is done by the parent onHandleIntent.
 */
package com.torrifen.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class BankService extends AbstractBankService {

    @Override
    public void onCreate() {
        super.onCreate();
        // NotificationChannel and the channel-based builder need API 26. Older versions skip the
        // foreground promotion entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);


            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();

            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
    }

}
