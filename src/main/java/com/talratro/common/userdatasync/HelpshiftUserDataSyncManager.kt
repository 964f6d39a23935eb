/*
 * Keeps user data in two places: each value goes to Helpshift Campaigns as a property and is also
 * written to the given SharedPreferences. The constructor registers a Support metadata callback
 * that reads those preferences, so the stored values are what Support receives as metadata.
 * syncCustomProperties hands addProperties to the provider, which pushes its map through the same
 * two-way write.
 */
package com.talratro.common.userdatasync

import android.content.SharedPreferences
import com.helpshift.campaigns.Campaigns
import com.helpshift.support.Metadata
import com.helpshift.support.MetadataCallable
import com.helpshift.support.Support
import java.text.DateFormat
import java.util.Date

/**
 * Sync user data with helpshift
 */
internal class HelpshiftUserDataSyncManager(
    private val memory: SharedPreferences,
    private val customDataProvider: ((Map<String, Any>) -> Unit) -> Unit
): UserDataSyncManager {

    init {
        // Set metadata on Helpshift Support
        Support.setMetadataCallback(object: MetadataCallable {
            override fun call(): Metadata {
                // memory.all is read on each call, so the latest values are used, including edits
                // saved with apply().
                return Metadata(memory.all)
            }
        })
    }

    override fun syncCustomProperties() {
        customDataProvider.invoke(::addProperties)
    }

    /**
     * Add custom variable
     */
    override fun dateValue(key: String, value: Date) {
        Campaigns.addProperty(key, value)
        // Campaigns gets the Date object, but the preferences hold text in the default locale's
        // date-time format.
        memory.edit().putString(key, DateFormat.getDateTimeInstance().format(value)).apply()
    }

    override fun stringValue(key: String, value: String) {
        Campaigns.addProperty(key, value)
        memory.edit().putString(key, value).apply()
    }

    override fun intValue(key: String, value: Int) {
        Campaigns.addProperty(key, value)
        memory.edit().putInt(key, value).apply()
    }

    override fun longValue(key: String, value: Long) {
        // Values above the Int range are clamped, e.g. 3000000000 is stored as 2147483647.
        intValue(key, if (value <= Int.MAX_VALUE) value.toInt() else Int.MAX_VALUE)
    }

    override fun addProperties(properties: Map<String, Any>) {
        Campaigns.addProperties(properties)
        val editor = memory.edit()
        // Only String and Int values are persisted; any other type reaches Campaigns only.
        properties.forEach { (key, value) ->
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
            }
        }
        editor.apply()
    }

    override fun clear() {
        // Only the preferences are emptied; Campaigns properties are left as they are.
        memory.edit().clear().apply();
    }
}
