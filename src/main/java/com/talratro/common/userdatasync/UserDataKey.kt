/*
 * Fixed key strings for each named user field; renaming one leaves earlier values stored under the
 * old key.
 */
package com.talratro.common.userdatasync

/**
 * The keys under which the user data is synced.
 */
enum class UserDataKey(val key: String) {
    PLAYER_ID("player_id"),
    REGISTRATION_DATE("registration_date"),
    LAST_LOGIN_DATE("last_login_date"),
    COINS("coins"),
    CASH("cash"),
    LOGIN_METHOD("login_method"),
    REVENUE("revenue"),
    LEVEL("level"),
    CITY("city"),
    PROPERTY_COUNT("property_count"),
    SPECIAL_PROPERTY_COUNT("special_property_count"),
    COUNTRY("country"),
    NAME("name"),
    EMAIL("email")
}
