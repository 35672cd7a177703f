/*
 * Writes one city's current update request to the Room database as a CityEntity, using the DAO's
 * update adapter inside a transaction. The city comes from holder.value, and run is synchronized
 * on the task, so one task instance never runs two writes at once.
 */
package app.city;

import app.ui.handler.DelayedAction;
import model.CityUpdateRequest;
import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb;
import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb_Impl;
import fenvaro.lib.weather.weather_data.module_management.room_database.CityUpdateAdapter;
import dao.CityDao;
import atreides.app.weather.base.entities.CityEntity;
import androidx.room.RoomDatabase;
import holder.NetworkListener;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CitySaveTask implements Runnable {
    public final NetworkListener holder;

    public CitySaveTask(NetworkListener holder) {
        this.holder = holder;
    }

    @Override
    public final synchronized void run() {
        CityDataManager city = (CityDataManager) holder.value;
        DelayedAction cityCache = city.cityCache;
        CityUpdateRequest request = city.request;
        CityDao dao = ((_RoomDb) cityCache.database).dao();
        CityEntity entity = new CityEntity(request);
        // Writes the city entity inside a single database transaction
        RoomDatabase database = (_RoomDb_Impl) dao.db;
        // Room rejects this call on the main thread, so the task must run on a background thread.
        // If binding or executing throws, the statement is still released and endTransaction runs
        // without setTransactionSuccessful, which rolls the write back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            CityUpdateAdapter adapter = (CityUpdateAdapter) dao.updateAdapter;
            SupportSQLiteStatement statement = adapter.acquireStatement();
            try {
                adapter.bindStatement(statement, entity);
                statement.execute();
            } finally {
                adapter.releaseStatement(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
