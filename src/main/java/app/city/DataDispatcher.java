package app.city;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import data.AlertData;
import model.AlertInfo;
import model.CityInfo;
import model.HourlyItem;

import java.io.File;
import java.util.ArrayList;
import java.util.function.ToLongFunction;

/**
 * Two jobs under one class, picked by kind. Kind 0 (built with a CityDataManager) reads that
 * city's cached forecasts relative to the current time. Kinds 1 and 2 are the two legacy city
 * stores that CityDbUtils.migrateLegacyCities moves into the current city database once.
 */
public final class DataDispatcher {
    /**
     * Span of the last hourly and the last daily entry, which have no following entry to end
     * them.
     */
    private static final long HOUR_MILLIS = 3600000L;
    private static final long DAY_MILLIS = 86400000L;

    /**
     * Legacy database file per kind; index 0 is unused.
     */
    private static final String[] LEGACY_DB_NAMES = {null, "legacy_cities.db", "legacy_location.db"};
    private static final String LEGACY_TABLE = "city";

    public final int kind;
    /**
     * The city whose data kind 0 reads; null for the legacy stores.
     */
    public final CityDataManager cityData;

    public DataDispatcher(CityDataManager cityData) {
        this.kind = 0;
        this.cityData = cityData;
    }

    public DataDispatcher(int kind) {
        this.kind = kind;
        this.cityData = null;
    }

    // ---- kind 0: forecasts of one city ----

    /**
     * Returns the hourly item whose hour contains the current time, or null when the data does
     * not reach now.
     */
    public HourlyItem getCurrentHourly() {
        ArrayList<HourlyItem> items = cityData.getCityCopy();
        int index = currentIndex(items, item -> item.time, HOUR_MILLIS, System.currentTimeMillis());
        return index >= 0 ? items.get(index) : null;
    }

    /**
     * Returns the day that contains the current time, or null when the data does not reach now.
     */
    public AlertInfo getCurrentDaily() {
        ArrayList<AlertInfo> items = cityData.getFavoriteCopy();
        int index = currentIndex(items, item -> item.time, DAY_MILLIS, System.currentTimeMillis());
        return index >= 0 ? items.get(index) : null;
    }

    /**
     * Hourly items from the current hour on; at most limit[0] when given. Empty when every hour
     * has passed.
     */
    public ArrayList<HourlyItem> queryHourly(int... limit) {
        ArrayList<HourlyItem> items = cityData.getCityCopy();
        return fromNow(items, item -> item.time, HOUR_MILLIS, limit);
    }

    /**
     * Days from today on; at most limit[0] when given. Empty when every day has passed.
     */
    public ArrayList<AlertInfo> getDailyItems(int... limit) {
        ArrayList<AlertInfo> items = cityData.getFavoriteCopy();
        return fromNow(items, item -> item.time, DAY_MILLIS, limit);
    }

    /**
     * The first hourly items whatever their time, used when nothing reaches now; at most
     * limit[0] when given.
     */
    public ArrayList<HourlyItem> getHourlyList(int... limit) {
        ArrayList<HourlyItem> items = cityData.getCityCopy();
        return head(items, 0, limit);
    }

    /**
     * The first days whatever their time, used when nothing reaches today; at most limit[0] when
     * given.
     */
    public ArrayList<AlertInfo> getDailyList(int... limit) {
        ArrayList<AlertInfo> items = cityData.getFavoriteCopy();
        return head(items, 0, limit);
    }

    /**
     * Returns the city's alert that is still in force, or null. An alert that has not expired
     * comes first, then one that has not ended, then one issued less than six hours ago.
     */
    public AlertData peekNearby() {
        ArrayList alerts = cityData.getLocationCities();
        long now = System.currentTimeMillis();
        for (Object o : alerts) {
            if (((AlertData) o).expiresAt > now) {
                return (AlertData) o;
            }
        }
        for (Object o : alerts) {
            if (((AlertData) o).endTime > now) {
                return (AlertData) o;
            }
        }
        for (Object o : alerts) {
            // 21600000 ms is six hours.
            if (((AlertData) o).issuedAt + 21600000L > now) {
                return (AlertData) o;
            }
        }
        return null;
    }

    /**
     * Index of the entry containing now: the last one starting at or before now, as long as the
     * next entry (or span, for the last one) has not begun. Entries must be in time order.
     */
    private static <T> int currentIndex(ArrayList<T> items, ToLongFunction<T> start, long lastSpan, long now) {
        for (int i = items.size() - 1; i >= 0; i--) {
            long begin = start.applyAsLong(items.get(i));
            if (begin <= now) {
                long end = i + 1 < items.size() ? start.applyAsLong(items.get(i + 1)) : begin + lastSpan;
                return now < end ? i : -1;
            }
        }
        return -1;
    }

    /**
     * Entries from the one containing now, or from the first future one when none contains it.
     */
    private static <T> ArrayList<T> fromNow(ArrayList<T> items, ToLongFunction<T> start, long lastSpan, int[] limit) {
        long now = System.currentTimeMillis();
        int from = currentIndex(items, start, lastSpan, now);
        if (from < 0) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (start.applyAsLong(items.get(i)) > now) {
                    from = i;
                    break;
                }
            }
        }
        return head(items, from, limit);
    }

    /**
     * Copies items from index from on, at most limit[0] of them when a limit is given.
     */
    private static <T> ArrayList<T> head(ArrayList<T> items, int from, int[] limit) {
        int to = items.size();
        if (limit != null && limit.length > 0) {
            to = Math.min(to, from + Math.max(0, limit[0]));
        }
        return from < to ? new ArrayList<>(items.subList(from, to)) : new ArrayList<>(0);
    }

    // ---- kinds 1 and 2: legacy city stores ----

    private File legacyFile() {
        return WeatherContext.appContext.getDatabasePath(LEGACY_DB_NAMES[kind]);
    }

    /**
     * The store counts as migrated once its database file is gone; close removes it.
     */
    public synchronized boolean isMigrated() {
        return !legacyFile().exists();
    }

    /**
     * True when the store has no file or no rows. A file that cannot be read counts as empty.
     */
    public synchronized boolean isEmpty() {
        if (!legacyFile().exists()) {
            return true;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(legacyFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + LEGACY_TABLE, null);
            return !cursor.moveToFirst() || cursor.getLong(0) == 0;
        } catch (RuntimeException e) {
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Reads every stored city in sortIndex order. Returns an empty list when the store has no
     * file, and null when the file cannot be read.
     */
    public synchronized ArrayList<CityRecord> loadRecords() {
        ArrayList<CityRecord> records = new ArrayList<>();
        if (!legacyFile().exists()) {
            return records;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(legacyFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery("SELECT * FROM " + LEGACY_TABLE + " ORDER BY sortIndex", null);
            while (cursor.moveToNext()) {
                CityRecord record = new CityRecord();
                record.cityId = cursor.getInt(CityDbUtils.getColumnIndexSafe(cursor, "cityId"));
                record.sortIndex = cursor.getInt(CityDbUtils.getColumnIndexSafe(cursor, "sortIndex"));
                record.isDefault = cursor.getInt(CityDbUtils.getColumnIndexSafe(cursor, "isDefault")) != 0;
                CityInfo info = new CityInfo();
                info.name = text(cursor, "name");
                info.latitude = cursor.getDouble(CityDbUtils.getColumnIndexSafe(cursor, "latitude"));
                info.longitude = cursor.getDouble(CityDbUtils.getColumnIndexSafe(cursor, "longitude"));
                info.timeZoneId = text(cursor, "timeZoneId");
                info.countryName = text(cursor, "countryName");
                info.countryCode = text(cursor, "countryCode");
                info.adminArea = text(cursor, "adminArea");
                info.subAdminArea = text(cursor, "subAdminArea");
                info.locality = text(cursor, "locality");
                info.postalCode = text(cursor, "postalCode");
                info.source = text(cursor, "source");
                info.sourceKey = text(cursor, "sourceKey");
                info.englishName = text(cursor, "englishName");
                info.localName = text(cursor, "localName");
                info.extra = text(cursor, "extra");
                record.city = info;
                records.add(record);
            }
            return records;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(CityDbUtils.getColumnIndexSafe(cursor, column));
    }

    /**
     * Removes one city after it was saved to the current database. A store that cannot be
     * written keeps the row; close removes the whole file afterwards.
     */
    public synchronized void deleteRecord(int cityId) {
        if (!legacyFile().exists()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(legacyFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            db.delete(LEGACY_TABLE, "cityId = ?", new String[]{String.valueOf(cityId)});
        } catch (RuntimeException ignored) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Ends the migration: the legacy database file is deleted, so isMigrated returns true from
     * now on.
     */
    public synchronized void close() {
        WeatherContext.appContext.deleteDatabase(LEGACY_DB_NAMES[kind]);
    }
}
