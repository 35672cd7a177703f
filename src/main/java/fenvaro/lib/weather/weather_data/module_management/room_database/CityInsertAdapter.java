/*
 * Gives Room the insert statement of the saved-cities table and binds each entity through
 * CityUpdateAdapter.bindColumns, so inserts and updates fill arguments 1 to 22 the same way.
 */
package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import atreides.app.weather.base.entities.CityEntity;

/**
 * The insertion adapter of the saved-cities table (kind 7): writes a `_CityDataEntity` row,
 * replacing the row with the same id.
 */
public final class CityInsertAdapter extends EntityInsertionAdapter<CityEntity> {
    public final int kind;

    public CityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Column order must match the argument indices of bindColumns, id as argument 1 through
        // language as 22. OR REPLACE removes any row with the same id before writing.
        return "INSERT OR REPLACE INTO `_CityDataEntity` (`id`,`sortIndex`,`key`,"
                + "`hasSelectedName`,`candidates`,`name`,`currentLocation`,`lat`,`lon`,"
                + "`timeZoneId`,`countryName`,`countryCode`,`adminArea`,`subAdminArea`,"
                + "`locality`,`postalCode`,`source`,`sourceKey`,`englishName`,`localName`,"
                + "`extra`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CityEntity entity) {
        // Only 22 placeholders exist here, so binding stops at bindColumns; argument 23 belongs to
        // the update statement alone.
        CityUpdateAdapter.bindColumns(statement, entity);
    }
}
