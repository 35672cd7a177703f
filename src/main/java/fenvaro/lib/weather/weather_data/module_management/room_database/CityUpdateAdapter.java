package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import atreides.app.weather.base.entities.CityEntity;

/**
 * The update adapter of the saved-cities table (kind 1): rewrites the `_CityDataEntity` row with
 * the entity's id. acquireStatement, bindStatement and releaseStatement take, bind and give back its
 * statement for callers that run it themselves.
 */
public final class CityUpdateAdapter extends EntityDeletionOrUpdateAdapter<CityEntity> {
    public final int kind;

    public CityUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `_CityDataEntity` SET `id` = ?,`sortIndex` = ?,`key` = ?,"
                + "`hasSelectedName` = ?,`candidates` = ?,`name` = ?,`currentLocation` = ?,"
                + "`lat` = ?,`lon` = ?,`timeZoneId` = ?,`countryName` = ?,`countryCode` = ?,"
                + "`adminArea` = ?,`subAdminArea` = ?,`locality` = ?,`postalCode` = ?,"
                + "`source` = ?,`sourceKey` = ?,`englishName` = ?,`localName` = ?,`extra` = ?,"
                + "`language` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CityEntity entity) {
        bindColumns(statement, entity);
        statement.bindLong(23, entity.id);
    }

    /**
     * Takes the shared statement, compiling it on first use.
     */
    public SupportSQLiteStatement acquireStatement() {
        return acquire();
    }

    /**
     * Binds the entity's values to the statement taken by acquireStatement().
     */
    public void bindStatement(SupportSQLiteStatement statement, CityEntity entity) {
        bind(statement, entity);
    }

    /**
     * Gives back the statement taken by acquireStatement().
     */
    public void releaseStatement(SupportSQLiteStatement statement) {
        release(statement);
    }

    /**
     * Binds the 22 columns of `_CityDataEntity`, in table order, to arguments 1 to 22.
     */
    static void bindColumns(SupportSQLiteStatement statement, CityEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.sortIndex);
        bindText(statement, 3, entity.key);
        statement.bindLong(4, entity.hasSelectedName ? 1 : 0);
        bindText(statement, 5, entity.candidates);
        bindText(statement, 6, entity.name);
        statement.bindLong(7, entity.currentLocation ? 1 : 0);
        statement.bindDouble(8, entity.lat);
        statement.bindDouble(9, entity.lon);
        bindText(statement, 10, entity.timeZoneId);
        bindText(statement, 11, entity.countryName);
        bindText(statement, 12, entity.countryCode);
        bindText(statement, 13, entity.adminArea);
        bindText(statement, 14, entity.subAdminArea);
        bindText(statement, 15, entity.locality);
        bindText(statement, 16, entity.postalCode);
        bindText(statement, 17, entity.source);
        bindText(statement, 18, entity.sourceKey);
        bindText(statement, 19, entity.englishName);
        bindText(statement, 20, entity.localName);
        bindText(statement, 21, entity.extra);
        bindText(statement, 22, entity.language);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
