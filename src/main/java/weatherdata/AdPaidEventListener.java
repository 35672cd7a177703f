/*
 * Reads and writes saved cities in the `_CityDataEntity` table of the Room database in db. count
 * and getAll run queries and close their cursors in finally. insert goes through insertionAdapter
 * and delete through sharedStatement, each inside a transaction that commits only when the write
 * returns. db, insertionAdapter and sharedStatement come from CityDao. Each method first calls
 * assertNotSuspendingTransaction, the database's check before blocking access.
 */
package weatherdata;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.city.CityDbUtils;
import atreides.app.weather.base.entities.CityEntity;
import dao.CityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The CityDao of _RoomDb_Impl: runs the queries on db and the writes through the statements the
 * database gives it.
 */
public final class AdPaidEventListener extends CityDao {

    @Override
    public int count() {
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query("SELECT COUNT(*) FROM `_CityDataEntity`", null);
        try {
            // An empty cursor gives 0; COUNT(*) always yields one row, so this is only a fallback.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<CityEntity> getAll() {
        db.assertNotSuspendingTransaction();
        // Ordered by sortIndex, with id breaking ties so that cities with the same sortIndex keep
        // a stable order, e.g. (sortIndex 0, id 5) comes before (0, id 7).
        Cursor cursor = db.query("SELECT * FROM `_CityDataEntity` ORDER BY `sortIndex`, `id`", null);
        try {
            // Column positions are resolved by name once, before the loop, so the reads below
            // don't depend on the table's column order.
            int id = CityDbUtils.getColumnIndexSafe(cursor, "id");
            int sortIndex = CityDbUtils.getColumnIndexSafe(cursor, "sortIndex");
            int key = CityDbUtils.getColumnIndexSafe(cursor, "key");
            int hasSelectedName = CityDbUtils.getColumnIndexSafe(cursor, "hasSelectedName");
            int candidates = CityDbUtils.getColumnIndexSafe(cursor, "candidates");
            int name = CityDbUtils.getColumnIndexSafe(cursor, "name");
            int currentLocation = CityDbUtils.getColumnIndexSafe(cursor, "currentLocation");
            int lat = CityDbUtils.getColumnIndexSafe(cursor, "lat");
            int lon = CityDbUtils.getColumnIndexSafe(cursor, "lon");
            int timeZoneId = CityDbUtils.getColumnIndexSafe(cursor, "timeZoneId");
            int countryName = CityDbUtils.getColumnIndexSafe(cursor, "countryName");
            int countryCode = CityDbUtils.getColumnIndexSafe(cursor, "countryCode");
            int adminArea = CityDbUtils.getColumnIndexSafe(cursor, "adminArea");
            int subAdminArea = CityDbUtils.getColumnIndexSafe(cursor, "subAdminArea");
            int locality = CityDbUtils.getColumnIndexSafe(cursor, "locality");
            int postalCode = CityDbUtils.getColumnIndexSafe(cursor, "postalCode");
            int source = CityDbUtils.getColumnIndexSafe(cursor, "source");
            int sourceKey = CityDbUtils.getColumnIndexSafe(cursor, "sourceKey");
            int englishName = CityDbUtils.getColumnIndexSafe(cursor, "englishName");
            int localName = CityDbUtils.getColumnIndexSafe(cursor, "localName");
            int extra = CityDbUtils.getColumnIndexSafe(cursor, "extra");
            int language = CityDbUtils.getColumnIndexSafe(cursor, "language");
            // Sized to the row count to avoid growing while it fills.
            List<CityEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CityEntity entity = new CityEntity();
                entity.id = cursor.getInt(id);
                entity.sortIndex = cursor.getInt(sortIndex);
                entity.key = cursor.getString(key);
                // SQLite has no boolean type; these flags are stored as integers, and any nonzero
                // value reads as true.
                entity.hasSelectedName = cursor.getInt(hasSelectedName) != 0;
                entity.candidates = cursor.getString(candidates);
                entity.name = cursor.getString(name);
                entity.currentLocation = cursor.getInt(currentLocation) != 0;
                entity.lat = cursor.getDouble(lat);
                entity.lon = cursor.getDouble(lon);
                entity.timeZoneId = cursor.getString(timeZoneId);
                entity.countryName = cursor.getString(countryName);
                entity.countryCode = cursor.getString(countryCode);
                entity.adminArea = cursor.getString(adminArea);
                entity.subAdminArea = cursor.getString(subAdminArea);
                entity.locality = cursor.getString(locality);
                entity.postalCode = cursor.getString(postalCode);
                entity.source = cursor.getString(source);
                entity.sourceKey = cursor.getString(sourceKey);
                entity.englishName = cursor.getString(englishName);
                entity.localName = cursor.getString(localName);
                entity.extra = cursor.getString(extra);
                entity.language = cursor.getString(language);
                rows.add(entity);
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void insert(CityEntity entity) {
        db.assertNotSuspendingTransaction();
        // The insert is committed only when insertionAdapter returns. If it throws, endTransaction
        // runs without setTransactionSuccessful and the transaction rolls back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(int cityId) {
        db.assertNotSuspendingTransaction();
        // The statement is shared. It is acquired and bound to the city id before the transaction,
        // and it is released in the outer finally so it is returned even if the delete fails.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Parameter index 1 is the first placeholder, since SQLite counts parameters from 1.
        statement.bindLong(1, cityId);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
