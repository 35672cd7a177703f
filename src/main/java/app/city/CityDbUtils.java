/*
 * Moves city records from a legacy DataDispatcher store into CityListManager.dataSource, and looks
 * up cursor columns that may be stored with backtick-quoted names.
 */
package app.city;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CityDbUtils {
    public static final DataDispatcher primaryQueue = new DataDispatcher(1);
    public static final DataDispatcher secondaryQueue = new DataDispatcher(2);

    /**
     * Tries the plain name first; if that is missing, retries the backtick-quoted name, which
     * throws IllegalArgumentException when that is missing too.
     */
    public static int getColumnIndexSafe(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Returns early if the queue is already migrated or yields no records. Each record is saved as
     * a request and only then deleted from the queue, so a save that throws leaves that record and
     * the later ones in the old store.
     */
    public static void migrateLegacyCities(DataDispatcher queue) {
        if (queue.isMigrated()) {
            return;
        }
        ArrayList cities = queue.loadRecords();
        if (cities == null) {
            WeatherContext.logState();
            return;
        }

        Iterator iter = cities.iterator();
        while (iter.hasNext()) {
            CityRecord record = (CityRecord) iter.next();
            int id = record.cityId;
            synchronized (CityListManager.initLock) {
                // keep newly created ids above every migrated one
                if (WeatherContext.getPrefs().getInt("newCityId", 1) <= id) {
                    // Example: a counter of 5 and a record id of 9 set the counter to 10; a
                    // counter of 12 stays as it is.
                    WeatherContext.getPrefs().edit().putInt("newCityId", id + 1).apply();
                }

            }

            model.CityInfo info = record.city;
            // Keeps the record's id and sort position, uses the city name in both name slots and
            // passes isDefault where DataUpdateTask passes appendMode.
            model.CityUpdateRequest req = new model.CityUpdateRequest(record.cityId, record.sortIndex, info.name, false, null, info.name, record.isDefault, info.latitude, info.longitude, info.timeZoneId, info.countryName, info.countryCode, info.adminArea, info.subAdminArea, info.locality, info.postalCode, info.source, info.sourceKey, info.englishName, info.localName, info.extra, null);
            CityListManager.dataSource.save(req);
            queue.deleteRecord(record.cityId);
            String cityName = record.city.name;
        }

        queue.close();
        WeatherContext.logState();
    }

    public CityDbUtils() {
    }
}
