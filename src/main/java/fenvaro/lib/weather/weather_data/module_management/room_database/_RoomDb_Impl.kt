/*
 * Implements the Room database. It builds one shared AdPaidEventListener on first use and opens
 * SQLite through the configured helper factory. It tracks changes to the single table
 * _CityDataEntity. It declares no auto-migrations and no auto-migration specs.
 */
package fenvaro.lib.weather.weather_data.module_management.room_database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import weatherdata.AdPaidEventListener
import weatherdata.RoomCallback
import java.util.Collections

class _RoomDb_Impl : _RoomDb() {
    /**
     * Created on the first dao() call and reused after that, so every caller shares one instance.
     * It gets this database plus insert, update and delete helpers, each built with this database
     * and a fixed integer argument.
     */
    private val _dao: AdPaidEventListener by lazy {
        val dao = AdPaidEventListener()
        dao.db = this
        dao.insertionAdapter = CityInsertAdapter(this, 7)
        dao.updateAdapter = CityUpdateAdapter(this, 1)
        dao.sharedStatement = CityDeleteStatement(this, 20)
        dao
    }


    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            RoomCallback(this),
            "061ada02805df21c7f5c58b36d96106d",
            "afc278246b2710d35d601d3dec5e2ad1"
        )
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            _openCallback,
            false,
            false
        )
        // Throws if the configuration carries no open helper factory.
        return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {

        val shadowTablesMap = HashMap<String, String>()
        val viewTables = HashMap<String, Set<String>>()
        // No shadow tables or views are registered, so invalidation observers can only watch
        // _CityDataEntity.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "_CityDataEntity"
        )
    }

    override fun dao(): AdPaidEventListener {
        return _dao
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[AdPaidEventListener::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return listOf()
    }
}
