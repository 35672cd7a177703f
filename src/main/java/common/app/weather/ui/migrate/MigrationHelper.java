package common.app.weather.ui.migrate;

import androidx.lifecycle.MutableLiveData;

import app.city.CityDbUtils;
import app.city.CityListManager;
import app.city.DataDispatcher;

/**
 * Moves the older version's saved cities (the two legacy city stores) into the current city
 * store, reporting progress to the migration screen.
 */
public final class MigrationHelper {
    /**
     * Progress of the running migration in percent: 100 when done, a negative value when it
     * failed.
     */
    public static final MutableLiveData<Integer> progress = new MutableLiveData<>();

    private MigrationHelper() {
    }

    /**
     * True while a legacy city store still holds data that has not been moved.
     */
    public static boolean needsMigration() {
        return !CityDbUtils.primaryQueue.isMigrated() || !CityDbUtils.secondaryQueue.isMigrated();
    }

    /**
     * Moves both legacy stores into the current store and reloads the city list. Runs on a worker
     * thread. A store that cannot be read is left in place and the migration reports failure, so
     * it can be tried again.
     */
    public static void migrate() {
        progress.postValue(0);
        // The app start migrates the legacy stores too; its reload must end first, so the same
        // records are not moved twice.
        CityListManager.waitForReload();
        DataDispatcher[] stores = {CityDbUtils.primaryQueue, CityDbUtils.secondaryQueue};
        try {
            for (int i = 0; i < stores.length; i++) {
                CityDbUtils.migrateLegacyCities(stores[i]);
                if (!stores[i].isMigrated()) {
                    progress.postValue(-1);
                    return;
                }
                progress.postValue((i + 1) * 40);
            }
            // Loaded as on app start, so the moved cities join the list.
            CityListManager.reloadCities(true);
        } catch (RuntimeException e) {
            progress.postValue(-1);
            return;
        }
        progress.postValue(100);
    }

    /**
     * Gives up the legacy data: both stores are closed, which deletes them, so the migration is
     * not offered again.
     */
    public static void skipMigration() {
        CityDbUtils.primaryQueue.close();
        CityDbUtils.secondaryQueue.close();
    }
}
