package com.torrifen.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.torrifen.app.enums.PrefsKeys;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Two stores: static typed values in the default prefs, and per-instance named files mapping a
 * long index to a JSON string.
 */
public class AppPreferences {

    /**
     * Set only by init(). Constructing an instance before init() fails with a
     * NullPointerException.
     */
    private static Context ctx;

    /**
     * Evaluated on class load through AppController.getInstance(), so first use must come after
     * the instance is set; init() replaces it.
     */
    private static SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());

    private SharedPreferences preferencesKey;

    /**
     * New wrapper on each call; wrappers for the same key share one underlying file.
     */
    public static AppPreferences getInstance(PrefsKeys prefsKey) {
        return new AppPreferences(prefsKey);
    }

    public static void init(Context ctx) {
        AppPreferences.ctx = ctx;
        preferences = PreferenceManager.getDefaultSharedPreferences(AppPreferences.ctx);
    }

    /**
     * The index comes from one counter in the default prefs, so indices are unique across all
     * named files. The entry is committed synchronously.
     */
    public long putJson(String json) {
        final long incrementedIndex = getIncrementedIndex();
        SharedPreferences.Editor editor = preferencesKey.edit();
        editor.putString(String.valueOf(incrementedIndex), json);
        editor.commit();
        return incrementedIndex;
    }

    public void removeJsonObject(long tag) {
        SharedPreferences.Editor editor = preferencesKey.edit();
        editor.remove(String.valueOf(tag));
        editor.commit();
    }

    public void removeJsonObject(Iterable<Long> tags) {
        SharedPreferences.Editor editor = preferencesKey.edit();
        for (Long tag : tags) {
            editor.remove(String.valueOf(tag));
        }
        editor.commit();
    }

    /**
     * The counter starts at 0 when absent, so the first index is 1. It is committed before the
     * entry is written.
     */
    private static long getIncrementedIndex() {
        final long index = getLong(PrefsKeys.INCREMENT_INDEX) + 1;
        putLong(PrefsKeys.INCREMENT_INDEX, index);
        return index;
    }

    private AppPreferences(PrefsKeys prefsKey) {
        this.preferencesKey = ctx.getSharedPreferences(prefsKey.toString(), Context.MODE_PRIVATE);
    }

    public boolean isEmpty() {
        return preferencesKey.getAll().isEmpty();
    }


    public static void forceInit() {
        init(AppController.getInstance());
    }

    /**
     * @param key   Key to save new value in.
     * @param value String, to be saved.
     */
    public static void putString(PrefsKeys key, String value) {
        // Uses apply (asynchronous write), unlike putLong, which commits synchronously.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key.toString(), value);
        edit.apply();
    }

    /**
     * @param key   Key to save new value in.
     * @param value long, to be saved.
     */
    public static void putLong(PrefsKeys key, long value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key.toString(), value);
        edit.commit();
    }

    public static String serializeToJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T deserializeJson(String data, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(data, type);
    }

    public static void putSerializable(PrefsKeys key, Object value) {
        SharedPreferences.Editor edit = preferences.edit();
        String data = serializeToJson(value);
        edit.putString(key.toString(), data);
        edit.apply();
    }

    /**
     * A missing key parses "{}", which gives an empty object of the type, not null.
     */
    public static <T> T getSerializable(PrefsKeys key, Class<T> type) {
        return deserializeJson(preferences.getString(key.toString(), "{}"), type);
    }

    /**
     * @param key   Key to save new value in.
     * @param value boolean, to be saved.
     */
    public static void putBoolean(PrefsKeys key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key.toString(), value);
        edit.apply();
    }

    /**
     * @param key Key, corresponding to the needed string.
     * @return String corresponding to the key, producing "" if there was no string for the key.
     */
    public static String getString(PrefsKeys key) {
        return preferences.getString(key.toString(), "");
    }

    /**
     * @param key Key, corresponding to the needed long.
     * @return long corresponding to the key, producing 0 if there was no long for the key.
     */
    public static long getLong(PrefsKeys key) {
        return preferences.getLong(key.toString(), 0);
    }

    /**
     * @param key Key, corresponding to the needed boolean.
     * @return boolean corresponding to the key, producing false if there was no boolean for the key.
     */
    public static boolean getBoolean(PrefsKeys key) {
        return preferences.getBoolean(key.toString(), false);
    }

    /**
     * It removes value by key
     *
     * @param key value of key
     */
    public static void clear(final PrefsKeys key) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key.toString());
        edit.commit();
    }

    /**
     * Wipes only the default prefs, including the index counter, so later putJson indices restart
     * at 1. Named files are untouched.
     */
    public static void clear() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Every key must parse as a long and every value must be a String, or this throws. Entries
     * written by putJson meet both rules.
     */
    public Map<Long, String> getAll() {
        final Map<Long, String> all = new HashMap<>();
        final Map<String, ?> map = preferencesKey.getAll();
        final Set<String> set = map.keySet();
        String key;
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            all.put(Long.valueOf(key), (String) map.get(key));
        }
        return all;
    }

    public static void putFloat(PrefsKeys key, float value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key.toString(), value);
        edit.apply();
    }

    /**
     * -1.0F is returned when the key is absent.
     */
    public static float getFloat(PrefsKeys key) {
        return preferences.getFloat(key.toString(), -1.0F);
    }

    public static void putStrings(PrefsKeys key, Set<String> value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putStringSet(key.toString(), value);
        edit.apply();
    }

    public static Set<String> getStrings(PrefsKeys key) {
        // Returns null, not an empty set, when the key is absent.
        return preferences.getStringSet(key.toString(), null);
    }

    public static void addPreferencesListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void removePreferencesListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static boolean contains(PrefsKeys key) {
        return preferences.contains(key.toString());
    }
}
