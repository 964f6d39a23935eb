package com.talratro.common.userdatasync

import java.util.Date

/**
 * Sync user data with a reporting service
 */
interface UserDataSyncManager {

    /**
     * Essentially this pulls up the custom data from provider
     * and sync them with the reporting service
     */
    fun syncCustomProperties()

    /**
     * Bulk counterpart of the typed setters. The implementation decides which value types it
     * keeps.
     */
    fun addProperties(properties: Map<String, Any>)

    /**
     * Add String value
     */
    fun stringValue(key: String, value: String)

    /**
     * Add Date value
     */
    fun dateValue(key: String, value: Date)

    /**
     * Add int value
     */
    fun intValue(key: String, value: Int)

    /**
     * Add long value
     */
    fun longValue(key: String, value: Long)

    /**
     * Delete all shared value in configured shared preference
     */
    fun clear()

    /**
     * Set player's ID to associate to it
     */
    fun playerId(playerId: String) {
        // Each shortcut below writes under a fixed UserDataKey, so callers never pass raw key
        // strings.
        stringValue(UserDataKey.PLAYER_ID, playerId)
    }

    /**
     * Set registration date
     */
    fun registerDate(registerDate: Date) {
        // Goes through dateValue, so the implementation decides how the date is stored.
        dateValue(UserDataKey.REGISTRATION_DATE, registerDate)
    }

    /**
     * Set last login date
     */
    fun lastLoginDate(lastLoginDate: Date) {
        dateValue(UserDataKey.LAST_LOGIN_DATE, lastLoginDate)
    }

    /**
     * Set last coins count
     */
    fun coins(coins: Long) {
        // Goes through longValue, so the implementation decides how values outside the Int range
        // are handled.
        longValue(UserDataKey.COINS, coins)
    }

    /**
     * Set last cash count
     */
    fun cash(cash: Long) {
        longValue(UserDataKey.CASH, cash)
    }

    /**
     * Set what last login method
     */
    fun loginMethod(loginMethod: String) {
        stringValue(UserDataKey.LOGIN_METHOD, loginMethod)
    }

    /**
     * Set revenue
     */
    fun revenue(revenue: Int) {
        intValue(UserDataKey.REVENUE, revenue)
    }

    /**
     * Set user's level
     */
    fun level(level: Int) {
        intValue(UserDataKey.LEVEL, level)
    }

    /**
     * Set user's city
     */
    fun city(city: String) {
        stringValue(UserDataKey.CITY, city)
    }

    /**
     * Set user's property count
     */
    fun propertyCount(count: Int) {
        intValue(UserDataKey.PROPERTY_COUNT, count)
    }

    /**
     * Set user's special property count
     */
    fun specialPropertyCount(count: Int) {
        intValue(UserDataKey.SPECIAL_PROPERTY_COUNT, count)
    }

    /**
     * Set user's country
     */
    fun country(country: String) {
        stringValue(UserDataKey.COUNTRY, country)
    }

    /**
     * Shortcut for adding [stringValue]
     */
    fun name(name: String) {
        stringValue(UserDataKey.NAME, name)
    }


    /**
     * Shortcut for adding [stringValue]
     */
    fun email(email: String) {
        stringValue(UserDataKey.EMAIL, email)
    }

    /**
     * These overloads unwrap a UserDataKey to its string key before calling the public setters.
     */
    private fun stringValue(key: UserDataKey, value: String) {
        stringValue(key.key, value)
    }

    private fun longValue(key: UserDataKey, value: Long) {
        longValue(key.key, value)
    }

    private fun intValue(key: UserDataKey, value: Int) {
        intValue(key.key, value)
    }

    private fun dateValue(key: UserDataKey, value: Date) {
        dateValue(key.key, value)
    }

}
