/*
 * Starts the Foursquare Pilgrim SDK only on phones that are not CDMA and whose mobile network is
 * in an allowed country; the list holds only "us". initPilgrim lazily creates a single static
 * instance and configures the SDK with the consumer key and secret from resources. It marks the
 * instance initialized only when that configuration happens. start and stop forward to the SDK
 * only after that flag is set and do nothing otherwise.
 */
package com.torrifen.app.managers;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.foursquare.pilgrim.PilgrimNotificationHandler;
import com.foursquare.pilgrim.PilgrimSdk;
import com.foursquare.pilgrim.PilgrimSdkPlaceNotification;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public class PilgrimManager {
    private static PilgrimManager instance;
    private static final String[] allowedCountries = new String[]{"us"};

    private boolean isPilgrimInitialized;

    public static void initPilgrim(Context context) {
        if (instance == null) {
            instance = new PilgrimManager();
        }
        // The flag stays false when the country check fails or throws, so a later call repeats the
        // check.
        if (!instance.isPilgrimInitialized) {
            boolean shouldInit = false;
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE);

                if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {

                    //  -- Check country code
                    String networkCountryIso = tm.getNetworkCountryIso();
                    if (networkCountryIso != null) {
                        for (String allowedCountry : allowedCountries) {
                            // The comparison ignores case, so a network code of "US" also matches.
                            if (networkCountryIso.equalsIgnoreCase(allowedCountry)) {
                                shouldInit = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A missing telephony service or any other exception leaves shouldInit false.
                e.printStackTrace();
            }
            if (shouldInit) {
                PilgrimSdk.with(new PilgrimSdk.Builder(context)
                        .consumer(Utilities.getString(R.string.foursquare_consumer_key),
                                Utilities.getString(R.string.foursquare_consumer_secret))
                        .logLevel(PilgrimSdk.LogLevel.ERROR)
                        .notificationHandler(new PilgrimNotificationHandler() {
                            @Override
                            public void handlePlaceNotification(Context context,
                                    PilgrimSdkPlaceNotification pilgrimSdkPlaceNotification) {
                            }
                        })
                );
                instance.isPilgrimInitialized = true;
            }
        }
    }

    public static void start(Context context) {
        if (instance != null && instance.isPilgrimInitialized) {
            PilgrimSdk.start(context);
        }
    }

    public static void stop(Context context) {
        if (instance != null && instance.isPilgrimInitialized) {
            PilgrimSdk.stop(context);
        }
    }
}
