/*
 * Room's concrete database class for six tables: notification, search_history, the three ubigeo
 * tables and infraccion. createOpenHelper() builds a RoomOpenHelper whose delegate creates, drops
 * and checks those tables, then hands the configuration to the configured helper factory. Once the
 * database opens, onOpen() stores the connection in mDatabase and starts the invalidation tracker
 * built by createInvalidationTracker(). The table names appear in several places that must stay in
 * step: the CREATE and DROP statements, the expected column maps, the tracker list and
 * clearAllTables(). Each DAO accessor builds its instance lazily, once, under a lock on this
 * object.
 */
package pe.quavenia.ecar.data.local;

import app.db.dao.InfraccionDao;
import dao.InfraccionesDao;
import app.db.dao.NotificationDao;
import dao.NotificationDaoBase;
import app.db.dao.SearchHistoryDao;
import app.db.dao.SearchHistoryDaoImpl;
import app.db.dao.UbigeoDepartamentoDao;
import app.db.dao.UbigeoDepartamentoDaoImpl;
import app.db.dao.UbigeoDistritoDao;
import app.db.dao.UbigeoDistritoDaoImpl;
import app.db.dao.UbigeoProvinciaDao;
import app.db.dao.UbigeoProvinciaDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the hooks that AppDatabase leaves open. It holds one cached DAO per accessor in the
 * volatile fields below.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the NotificationDao built by searchHistoryDao(). It stays null until the first call.
   * Being volatile, a thread that sees it non-null outside the lock also sees the fully built
   * object.
   */
  public volatile NotificationDao searchHistoryDao;

  /**
   * Holds the SearchHistoryDaoImpl built by marketingCampaignDao(). It is null until that first
   * call.
   */
  public volatile SearchHistoryDaoImpl marketingCampaignDao;

  /**
   * Holds the UbigeoDepartamentoDaoImpl built by accountDao(). It is null until that first call.
   */
  public volatile UbigeoDepartamentoDaoImpl accountDao;

  /**
   * Holds the UbigeoProvinciaDaoImpl built by settingsDao(). It is null until that first call.
   */
  public volatile UbigeoProvinciaDaoImpl settingsDao;

  /**
   * Holds the UbigeoDistritoDaoImpl built by reportDao(). It is null until that first call.
   */
  public volatile UbigeoDistritoDaoImpl reportDao;

  /**
   * Holds the InfraccionDao built by infraccionesDao(). It is null until that first call.
   */
  public volatile InfraccionDao infraccionesDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 passed here is the schema version. Any change to the CREATE statements or to the
    // expected column maps needs this number raised together with a matching migration. getAutoMigrations()
    // supplies no migration steps here.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Builds the full schema on a fresh database file. The statement order does not matter,
      // because no table declares a foreign key to another.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so running it again over existing tables leaves them and
        // their rows untouched. The column lists must stay in step with the expected column maps
        // built in onValidateSchema().
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description1` TEXT NOT NULL, `description2` TEXT NOT NULL, `description3` TEXT NOT NULL, `dateReg` INTEGER NOT NULL, `image` TEXT NOT NULL, `state` INTEGER NOT NULL)");
        // In search_history every column is NOT NULL. In notification, title is the only nullable
        // column, which matches the notNull=false entry for title in onValidateSchema().
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `dateReg` INTEGER NOT NULL, `type` INTEGER NOT NULL, `soat` INTEGER NOT NULL, `revisionT` INTEGER NOT NULL, `lunasP` INTEGER NOT NULL, `photo` TEXT NOT NULL, `state` INTEGER NOT NULL)");
        // The ubigeo tables key on a TEXT id with no AUTOINCREMENT, so callers must supply each
        // id. department_id and province_id are plain columns with no foreign key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ubigeo_departamento` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ubigeo_provincia` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `department_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ubigeo_distrito` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `province_id` TEXT NOT NULL, `department_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All thirteen data columns here, monto and puntos included, are TEXT NOT NULL. Numeric
        // values are therefore stored and compared as text, and a null in any of them makes the
        // insert fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `infraccion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `falta` TEXT NOT NULL, `faltaCodigo` TEXT NOT NULL, `infraccion` TEXT NOT NULL, `calificacion` TEXT NOT NULL, `monto` TEXT NOT NULL, `montoDescuento` TEXT NOT NULL, `accionPreventiva` TEXT NOT NULL, `solidario` TEXT NOT NULL, `sansion` TEXT NOT NULL, `puntos` TEXT NOT NULL, `porcentajeUIT` TEXT NOT NULL, `infraccionTipo` TEXT NOT NULL, `estado` TEXT NOT NULL)");
        // room_master_table is not in dropAllTables(), clearAllTables() or the tracker list. Its
        // row survives those operations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string as the first hash passed to RoomOpenHelper
        // below. Room compares the stored value with that one when it opens an existing file, so
        // the two literals must change together. INSERT OR REPLACE keeps a single row for this id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd38fe53690e3704b33bec1dfb8b05e02')");
      }

      // Removes only the six entity tables. Any data in them is lost, so this suits destructive
      // recreation only.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Every table created in createAllTables() is dropped here, so a table added there must also be added to
        // this list.
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `ubigeo_departamento`");
        db.execSQL("DROP TABLE IF EXISTS `ubigeo_provincia`");
        db.execSQL("DROP TABLE IF EXISTS `ubigeo_distrito`");
        db.execSQL("DROP TABLE IF EXISTS `infraccion`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // Only checks that each registered callback is non-null
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs after the tables are first created. It passes the new database to each registered
      // callback in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before anything else. The tracker setup and the callbacks that follow
        // can then reach the open connection through this object.
        AppDatabase_Impl.this.mDatabase = db;
        // The tracker starts on this connection before user callbacks run. A callback that writes
        // to a table is then already being tracked.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed after migration. Schema checking happens separately in
      // onValidateSchema().
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step. It clears FTS sync triggers so they cannot fire against
        // tables being altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each table in turn, this builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares the two. It returns false at the first mismatch, with the
      // entity class, the expected shape and the found shape in the message. A later table is
      // checked only after every earlier one has passed.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, declared type, notNull, primary key position and default
        // value. For id, that gives INTEGER, notNull true, position 1 as the only key column, and
        // no default. Every other column gets position 0.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("description1", new TableInfo.Column("description1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("description2", new TableInfo.Column("description2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("description3", new TableInfo.Column("description3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("dateReg", new TableInfo.Column("dateReg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With empty foreign key and index sets, the live table is expected to carry no foreign
        // keys or indices.
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        // A single differing column type, nullability or key position fails the whole check at
        // this point. Later tables are never read.
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(pe.quavenia.ecar.data.local.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // The capacity of 9 equals the nine columns in the search_history CREATE statement. Each
        // entry must mirror that statement exactly.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("dateReg", new TableInfo.Column("dateReg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("soat", new TableInfo.Column("soat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("revisionT", new TableInfo.Column("revisionT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("lunasP", new TableInfo.Column("lunasP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet _indicesSearchHistory = new HashSet(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(pe.quavenia.ecar.data.local.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // ubigeo_departamento expects just the TEXT key id and name, both not null.
        final HashMap<String, TableInfo.Column> _columnsUbigeoDepartamento = new HashMap<String, TableInfo.Column>(2);
        _columnsUbigeoDepartamento.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbigeoDepartamento.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysUbigeoDepartamento = new HashSet(0);
        final HashSet _indicesUbigeoDepartamento = new HashSet(0);
        final TableInfo _infoUbigeoDepartamento = new TableInfo("ubigeo_departamento", _columnsUbigeoDepartamento, _foreignKeysUbigeoDepartamento, _indicesUbigeoDepartamento);
        final TableInfo _existingUbigeoDepartamento = TableInfo.read(db, "ubigeo_departamento");
        if (! _infoUbigeoDepartamento.equals(_existingUbigeoDepartamento)) {
          return new RoomOpenHelper.ValidationResult(false, "ubigeo_departamento(pe.quavenia.ecar.data.local.entity.UbigeoDepartamento).\n"
                  + " Expected:\n" + _infoUbigeoDepartamento + "\n"
                  + " Found:\n" + _existingUbigeoDepartamento);
        }
        // Compared with departamento, this adds department_id as a third not-null TEXT column.
        final HashMap<String, TableInfo.Column> _columnsUbigeoProvincia = new HashMap<String, TableInfo.Column>(3);
        _columnsUbigeoProvincia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbigeoProvincia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbigeoProvincia.put("department_id", new TableInfo.Column("department_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysUbigeoProvincia = new HashSet(0);
        final HashSet _indicesUbigeoProvincia = new HashSet(0);
        final TableInfo _infoUbigeoProvincia = new TableInfo("ubigeo_provincia", _columnsUbigeoProvincia, _foreignKeysUbigeoProvincia, _indicesUbigeoProvincia);
        final TableInfo _existingUbigeoProvincia = TableInfo.read(db, "ubigeo_provincia");
        if (! _infoUbigeoProvincia.equals(_existingUbigeoProvincia)) {
          return new RoomOpenHelper.ValidationResult(false, "ubigeo_provincia(pe.quavenia.ecar.data.local.entity.UbigeoProvincia).\n"
                  + " Expected:\n" + _infoUbigeoProvincia + "\n"
                  + " Found:\n" + _existingUbigeoProvincia);
        }
        // Compared with provincia, this adds province_id, giving four not-null TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsUbigeoDistrito = new HashMap<String, TableInfo.Column>(4);
        _columnsUbigeoDistrito.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbigeoDistrito.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbigeoDistrito.put("province_id", new TableInfo.Column("province_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbigeoDistrito.put("department_id", new TableInfo.Column("department_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysUbigeoDistrito = new HashSet(0);
        final HashSet _indicesUbigeoDistrito = new HashSet(0);
        final TableInfo _infoUbigeoDistrito = new TableInfo("ubigeo_distrito", _columnsUbigeoDistrito, _foreignKeysUbigeoDistrito, _indicesUbigeoDistrito);
        final TableInfo _existingUbigeoDistrito = TableInfo.read(db, "ubigeo_distrito");
        if (! _infoUbigeoDistrito.equals(_existingUbigeoDistrito)) {
          return new RoomOpenHelper.ValidationResult(false, "ubigeo_distrito(pe.quavenia.ecar.data.local.entity.UbigeoDistrito).\n"
                  + " Expected:\n" + _infoUbigeoDistrito + "\n"
                  + " Found:\n" + _existingUbigeoDistrito);
        }
        // The capacity of 14 equals id plus the thirteen TEXT columns. All fourteen are not null,
        // as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInfraccion = new HashMap<String, TableInfo.Column>(14);
        _columnsInfraccion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("falta", new TableInfo.Column("falta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("faltaCodigo", new TableInfo.Column("faltaCodigo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("infraccion", new TableInfo.Column("infraccion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("calificacion", new TableInfo.Column("calificacion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("monto", new TableInfo.Column("monto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("montoDescuento", new TableInfo.Column("montoDescuento", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("accionPreventiva", new TableInfo.Column("accionPreventiva", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("solidario", new TableInfo.Column("solidario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("sansion", new TableInfo.Column("sansion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("puntos", new TableInfo.Column("puntos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("porcentajeUIT", new TableInfo.Column("porcentajeUIT", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("infraccionTipo", new TableInfo.Column("infraccionTipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfraccion.put("estado", new TableInfo.Column("estado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysInfraccion = new HashSet(0);
        final HashSet _indicesInfraccion = new HashSet(0);
        final TableInfo _infoInfraccion = new TableInfo("infraccion", _columnsInfraccion, _foreignKeysInfraccion, _indicesInfraccion);
        final TableInfo _existingInfraccion = TableInfo.read(db, "infraccion");
        if (! _infoInfraccion.equals(_existingInfraccion)) {
          return new RoomOpenHelper.ValidationResult(false, "infraccion(pe.quavenia.ecar.data.local.entity.InfraccionesEntity).\n"
                  + " Expected:\n" + _infoInfraccion + "\n"
                  + " Found:\n" + _existingInfraccion);
        }
        // This is reached only when all six tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d38fe53690e3704b33bec1dfb8b05e02", "9183beecde60195c4c05289f47dc3a3c");
    // The helper is built from config.context and config.name plus the open callback above. The actual
    // helper instance then comes from the factory in config.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory carried in config decides which SupportSQLiteOpenHelper implementation is used.
    // This method only supplies name, context and callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker is given no FTS shadow tables and no views to map onto
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must list every table created in createAllTables(). A table left out here is not covered
    // by the object built from this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification","search_history","ubigeo_departamento","ubigeo_provincia","ubigeo_distrito","infraccion");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO type returned by an accessor maps to an empty list, meaning none of them declares a
    // type converter to supply.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDaoBase.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(UbigeoDepartamentoDao.class, Collections.emptyList());
    _typeConvertersMap.put(UbigeoProvinciaDao.class, Collections.emptyList());
    _typeConvertersMap.put(UbigeoDistritoDao.class, Collections.emptyList());
    _typeConvertersMap.put(InfraccionesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no AutoMigrationSpec classes have to be provided when building the
    // database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The returned list is always empty, and the spec map passed in is never read.
    return Arrays.asList();
  }

  /** Empties every table, as Room's generated code does. */
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread before any table is touched.
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction starts. Every DELETE below then
    // runs on that same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction. If, for example, the third DELETE throws,
      // setTransactionSuccessful() is skipped and endTransaction() in the finally block discards
      // the first two as well.
      super.beginTransaction();
      for (String table : new String[]{"notification", "search_history", "ubigeo_departamento", "ubigeo_provincia", "ubigeo_distrito", "infraccion"}) {
        // DELETE removes rows but keeps the AUTOINCREMENT counters. With AUTOINCREMENT, SQLite
        // does not reuse old ids, so new notification rows keep numbering past the highest id used
        // before the clear.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Uses double-checked locking. The volatile field is read once without a lock, and the lock is
   * taken only while the instance is still null.
   */
  @Override
  public InfraccionesDao infraccionesDao() {
    // This is the fast path. After the first creation, callers return here without synchronizing.
    if (infraccionesDao != null) {
      return infraccionesDao;
    } else {
      synchronized(this) {
        // The null check is repeated under the lock because another thread may have created the
        // DAO while this one waited. Without it, two instances could be built.
        if(infraccionesDao == null) {
          infraccionesDao = new InfraccionDao(this);
        }
        return infraccionesDao;
      }
    }
  }

  @Override
  public NotificationDaoBase searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new NotificationDao(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public SearchHistoryDao marketingCampaignDao() {
    if (marketingCampaignDao != null) {
      return marketingCampaignDao;
    } else {
      synchronized(this) {
        if(marketingCampaignDao == null) {
          marketingCampaignDao = new SearchHistoryDaoImpl(this);
        }
        return marketingCampaignDao;
      }
    }
  }

  @Override
  public UbigeoDepartamentoDao accountDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new UbigeoDepartamentoDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  @Override
  public UbigeoDistritoDao reportDao() {
    if (reportDao != null) {
      return reportDao;
    } else {
      synchronized(this) {
        if(reportDao == null) {
          reportDao = new UbigeoDistritoDaoImpl(this);
        }
        return reportDao;
      }
    }
  }

  @Override
  public UbigeoProvinciaDao settingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new UbigeoProvinciaDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }
}
