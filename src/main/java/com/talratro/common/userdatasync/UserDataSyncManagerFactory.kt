/*
 * Builds the Helpshift manager behind the UserDataSyncManager interface; @JvmStatic lets Java call
 * createHelpshift directly.
 */
package com.talratro.common.userdatasync

import android.content.SharedPreferences

/**
 * Creates UserDataSyncManager instances.
 */
object UserDataSyncManagerFactory {

    @JvmStatic
    fun createHelpshift(memory: SharedPreferences, provider: ((Map<String, Any>) -> Unit) -> Unit): UserDataSyncManager {
        return HelpshiftUserDataSyncManager(memory, provider);
    }

}
