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
import dao.SearchDao
import app.db.dao.SearchHistoryDao
import app.db.dao.UbigeoDepartamentoDao
import app.db.dao.UbigeoDistritoDao
import app.db.dao.UbigeoProvinciaDao
import pe.quavenia.ecar.data.local.entity.MarketingCampaign

/**
 * Bumping version requires a matching Migration in addMigrations; otherwise
 * fallbackToDestructiveMigration drops all tables, including the seeded ubigeo data.
 */
@Database(entities = [SearchEntity::class, MarketingCampaign::class, ScanSettings::class, ReportEntity::class, UbigeoDepartamento::class, UbigeoProvincia::class, UbigeoDistrito::class,DatabaseConstants.SearchHistory::class], version = 4,exportSchema = true)
@TypeConverters(DatabaseConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract val infraccionesDao : InfraccionesDao
    abstract val searchHistoryDao: SearchDao?
    abstract val marketingCampaignDao: SearchHistoryDao?
    abstract val accountDao : UbigeoDepartamentoDao
    abstract val reportDao : UbigeoDistritoDao
    abstract val settingsDao : UbigeoProvinciaDao

    /**
     * Process-wide singleton; all access goes through Builder.getDatabase.
     */
    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null
        val builder : Builder = Builder()
    }
    class Builder {

        @SuppressLint("VisibleForTests")
        fun getDatabase(context: Context): AppDatabase {

            // Double-checked locking: the outer check skips the lock once built, the inner one
            // stops two threads that both saw null from building twice.
            if (INSTANCE == null) {
                // Locks on the Builder object, so the check is only sound while every caller uses
                // the single companion builder.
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

            // Non-null here because the block above assigned it under the lock.
            return INSTANCE as AppDatabase
        }

    }

}

/**
 * Existing rows get an empty string for photo; the NOT NULL column needs that DEFAULT for the
 * ALTER to succeed.
 */
val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate( database: SupportSQLiteDatabase) {


        database.execSQL("ALTER TABLE search_history ADD COLUMN photo TEXT DEFAULT '' NOT NULL")




    }
}
