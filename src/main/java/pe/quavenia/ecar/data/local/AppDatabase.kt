/*
 * Defines the app's Room database over six entity tables at schema version 4, and hands out one
 * shared instance of it. getInstance goes through the companion's single Builder. Its getDatabase
 * builds the database on the first call and returns the stored INSTANCE on every call after that.
 * Creating a new database file runs CreateCallback, and an upgrade from version 3 runs
 * MIGRATION_3_4. Any other upgrade with no migration path drops and recreates the tables.
 */
package pe.quavenia.ecar.data.local

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.InfraccionesDao
import dao.NotificationDaoBase
import app.db.dao.SearchHistoryDao
import app.db.dao.UbigeoDepartamentoDao
import app.db.dao.UbigeoDistritoDao
import app.db.dao.UbigeoProvinciaDao
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity
import pe.quavenia.ecar.data.local.entity.Notification
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento
import pe.quavenia.ecar.data.local.entity.UbigeoDistrito
import pe.quavenia.ecar.data.local.entity.UbigeoProvincia
import storage.DatabaseHolder

@Database(entities = [Notification::class, SearchHistory::class, UbigeoDepartamento::class, UbigeoProvincia::class, UbigeoDistrito::class, InfraccionesEntity::class], version = 4,exportSchema = true)
@TypeConverters(DatabaseConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun infraccionesDao() : InfraccionesDao
    abstract fun searchHistoryDao(): NotificationDaoBase
    abstract fun marketingCampaignDao(): SearchHistoryDao
    abstract fun accountDao() : UbigeoDepartamentoDao
    abstract fun reportDao() : UbigeoDistritoDao
    abstract fun settingsDao() : UbigeoProvinciaDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance that another thread has
         * fully published.
         */
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null
        /**
         * The one Builder shared by every getInstance call; getDatabase locks on its own Builder,
         * so callers only exclude each other while they all go through this object.
         */
        val builder : Builder = Builder()

        /** The app's database, built on first use; also kept in DatabaseHolder for the notification inbox. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            builder.getDatabase(context).also { DatabaseHolder.database = it }
    }
    class Builder {

        @SuppressLint("VisibleForTests")
        fun getDatabase(context: Context): AppDatabase {

            // The outer check avoids the lock once the database is built; the inner check stops a
            // thread that waited on the lock from building a second database.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE =
                            Room.databaseBuilder(
                                context, AppDatabase::class.java, "db2_ecar")
                                .addMigrations(MIGRATION_3_4)
                                .addCallback(CreateCallback(context))
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .build()
                    }
                }
            }

            return INSTANCE as AppDatabase
        }

    }

}

/**
 * Adds a non-null photo column to search_history; the DEFAULT lets SQLite fill the existing rows,
 * so the NOT NULL constraint holds during the upgrade.
 */
val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate( database: SupportSQLiteDatabase) {


        database.execSQL("ALTER TABLE search_history ADD COLUMN photo TEXT DEFAULT '' NOT NULL")




    }
}
