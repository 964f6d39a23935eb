package com.torrifen.app.backend;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.TaxConfig;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.BankPriceRefills;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Offline cache of what the server last sent: the player, refills, tax config, and growing lists (activities,
 * announcements, bot messages) kept as JSON in the "backup" preferences.
 */
public class BackupData {

    private static final String PLAYER_INFO = "playerInfo";
    private static final String REFILLS = "refills";
    private static final String TAX_CONFIG = "taxConfig";

    private final SharedPreferences preferences =
            AppController.getInstance().getSharedPreferences("backup", Context.MODE_PRIVATE);
    private final Gson gson = new Gson();

    public void setPlayerInfoModel(PlayerInfoModel playerInfoModel) {
        put(PLAYER_INFO, playerInfoModel);
    }

    public PlayerInfoModel getPlayerInfoModel() {
        return get(PLAYER_INFO, PlayerInfoModel.class);
    }

    public void setRefills(BankPriceRefills refills) {
        put(REFILLS, refills);
    }

    public BankPriceRefills getRefills() {
        return get(REFILLS, BankPriceRefills.class);
    }

    public void setTaxConfig(TaxConfig taxConfig) {
        put(TAX_CONFIG, taxConfig);
    }

    public TaxConfig getTaxConfig() {
        return get(TAX_CONFIG, TaxConfig.class);
    }

    /**
     * Adds the new activities to the stored ones and records {@code timeStamp} as the time they were fetched.
     *
     * @return all stored activities, newest first
     */
    public List<ActivityModel> backupActivities(List<ActivityModel> activities, long timeStamp) {
        for (ActivityModel activity : activities) {
            backupData(PrefsKeys.ACTIVITY_TIME_STAMP, activity, timeStamp);
        }
        return getData(PrefsKeys.ACTIVITY_TIME_STAMP, ActivityModel.class, "observed", false);
    }

    public List<Announcement> backupAnnouncements(List<Announcement> announcements) {
        return backupAnnouncements(announcements, false);
    }

    /**
     * Adds the announcements not stored yet. When they are {@code seen}, the newest one's date becomes
     * {@link PrefsKeys#LAST_ANNOUNCEMENT_DATE}, from which the next fetch starts.
     *
     * @return all stored announcements, newest first
     */
    public List<Announcement> backupAnnouncements(List<Announcement> announcements, boolean seen) {
        final JsonArray array = read(PrefsKeys.LAST_ANNOUNCEMENT_DATE);
        final Set<Long> stored = new HashSet<>();
        for (JsonElement element : array) {
            stored.add(gson.fromJson(element, Announcement.class).getCreated());
        }
        for (Announcement announcement : announcements) {
            if (stored.add(announcement.getCreated())) {
                array.add(gson.toJsonTree(announcement));
            }
        }
        write(PrefsKeys.LAST_ANNOUNCEMENT_DATE, array);

        final List<Announcement> all = getData(PrefsKeys.LAST_ANNOUNCEMENT_DATE, Announcement.class, "created", false);
        if (seen && !all.isEmpty()) {
            AppPreferences.putLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE, all.get(0).getCreated());
        }
        return all;
    }

    public void backupData(PrefsKeys key, Object item, long timestamp) {
        final JsonArray array = read(key);
        array.add(gson.toJsonTree(item));
        write(key, array);
        AppPreferences.putLong(key, timestamp);
    }

    public <T> List<T> getData(PrefsKeys key, Class<T> type, String sortField, boolean ascending) {
        final List<T> items = new ArrayList<>();
        for (JsonElement element : read(key)) {
            items.add(gson.fromJson(element, type));
        }
        try {
            final Field field = type.getDeclaredField(sortField);
            field.setAccessible(true);
            Collections.sort(items, new Comparator<T>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(T lhs, T rhs) {
                    try {
                        final int order = ((Comparable<Object>) field.get(lhs)).compareTo(field.get(rhs));
                        return ascending ? order : -order;
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
        return items;
    }

    private JsonArray read(PrefsKeys key) {
        return new JsonParser().parse(preferences.getString(key.name(), "[]")).getAsJsonArray();
    }

    private void write(PrefsKeys key, JsonArray array) {
        preferences.edit().putString(key.name(), array.toString()).apply();
    }

    private void put(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    private <T> T get(String key, Class<T> type) {
        return gson.fromJson(preferences.getString(key, null), type);
    }
}
