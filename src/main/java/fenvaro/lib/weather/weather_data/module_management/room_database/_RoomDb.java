package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.CityDao;

/**
 * The saved-cities database, one table `_CityDataEntity`. Room builds it as _RoomDb_Impl.
 */
public abstract class _RoomDb extends RoomDatabase {

    /**
     * The access to the saved cities; every call returns the same instance.
     */
    public abstract CityDao dao();

    @Override
    public void clearAllTables() {
        performClear(false, "_CityDataEntity");
    }

    /**
     * Starts change tracking on the opened database; the open callback calls it.
     */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
