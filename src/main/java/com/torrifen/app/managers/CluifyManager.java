/*
 * Decides from the phone's telephony service whether a feature should start, answering true only
 * on a non-CDMA phone whose network country code is "pl", in any letter case.
 */
package com.torrifen.app.managers;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class CluifyManager {

    public static boolean shouldInit(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);

            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {

                //  -- Check country code
                String networkCountryIso = tm.getNetworkCountryIso();
                if (networkCountryIso != null) {
                    if (networkCountryIso.equalsIgnoreCase("pl")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing telephony service, is printed and the answer falls
            // back to false.
            e.printStackTrace();
        }
        return false;
    }

    public static void initCluify(Activity launcherActivity){
        if(shouldInit(launcherActivity)){
        }
    }
}
