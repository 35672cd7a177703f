package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The delete statement of the saved-cities table (kind 20): deletes the `_CityDataEntity` row
 * whose id is bound as argument 1.
 */
public final class CityDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public CityDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `_CityDataEntity` WHERE `id` = ?";
    }
}
