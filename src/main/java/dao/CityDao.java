package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import atreides.app.weather.base.entities.CityEntity;

import java.util.List;

/**
 * Access to the saved-cities table `_CityDataEntity`. The database builds the implementation and
 * sets its database and statements once, before the first use.
 */
public abstract class CityDao {
    /**
     * The database the statements run on.
     */
    public RoomDatabase db;
    /**
     * Writes a row, replacing the row with the same id.
     */
    public EntityInsertionAdapter<CityEntity> insertionAdapter;
    /**
     * Rewrites the row with the entity's id.
     */
    public EntityDeletionOrUpdateAdapter<CityEntity> updateAdapter;
    /**
     * Deletes the row whose id is bound as its only argument.
     */
    public SharedSQLiteStatement sharedStatement;

    /**
     * Number of saved cities.
     */
    public abstract int count();

    /**
     * Every row, in sortIndex order; rows with the same sortIndex in id order.
     */
    public abstract List<CityEntity> getAll();

    /**
     * Stores the entity in one transaction, replacing a row with the same id.
     */
    public abstract void insert(CityEntity entity);

    /**
     * Deletes the city with this id, if it is stored.
     */
    public abstract void delete(int cityId);
}
