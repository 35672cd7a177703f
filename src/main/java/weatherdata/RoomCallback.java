package weatherdata;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the table of _RoomDb when Room opens the database file. Schema
 * version 1.
 */
public final class RoomCallback extends RoomOpenHelper.Delegate {
    public final _RoomDb database;

    public RoomCallback(_RoomDb database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_CityDataEntity` (`id` INTEGER NOT NULL,"
                + " `sortIndex` INTEGER NOT NULL, `key` TEXT, `hasSelectedName` INTEGER NOT NULL,"
                + " `candidates` TEXT, `name` TEXT, `currentLocation` INTEGER NOT NULL,"
                + " `lat` REAL NOT NULL, `lon` REAL NOT NULL, `timeZoneId` TEXT, `countryName` TEXT,"
                + " `countryCode` TEXT, `adminArea` TEXT, `subAdminArea` TEXT, `locality` TEXT,"
                + " `postalCode` TEXT, `source` TEXT, `sourceKey` TEXT, `englishName` TEXT,"
                + " `localName` TEXT, `extra` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `_CityDataEntity`");
    }

    /**
     * Nothing follows the creation: the table starts empty and the builder adds no callbacks.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

    /**
     * Compares the table found in the file with the one createAllTables makes.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(22);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("hasSelectedName", new TableInfo.Column("hasSelectedName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("candidates", new TableInfo.Column("candidates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("currentLocation", new TableInfo.Column("currentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        String[] texts = {"timeZoneId", "countryName", "countryCode", "adminArea", "subAdminArea",
                "locality", "postalCode", "source", "sourceKey", "englishName", "localName", "extra",
                "language"};
        for (String name : texts) {
            columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        TableInfo expected = new TableInfo("_CityDataEntity", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.read(db, "_CityDataEntity");
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "_CityDataEntity(atreides.app.weather.base.entities.CityEntity).\n"
                    + " Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
