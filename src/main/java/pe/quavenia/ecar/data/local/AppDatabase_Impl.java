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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile NotificationDao searchHistoryDao;

  public volatile SearchHistoryDaoImpl marketingCampaignDao;

  public volatile UbigeoDepartamentoDaoImpl accountDao;

  public volatile UbigeoProvinciaDaoImpl settingsDao;

  public volatile UbigeoDistritoDaoImpl reportDao;

  public volatile InfraccionDao infraccionesDao;

  @Override
  public k5.c_2 e(g5.e_2 config) {
    // The 4 passed here is the schema version. Any change to the CREATE statements or to the
    // expected column maps needs this number raised together with a matching migration. f()
    // supplies no migration steps here.
    final g5.r_2 _openCallback = new g5.r_2(config, new g5.r_2.a_2(4) {
      @Override
      public void a(l5.a_2 db) {
        // Each CREATE uses IF NOT EXISTS, so running it again over existing tables leaves them and
        // their rows untouched. The column lists must stay in step with the expected column maps
        // built in g().
        db.p("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description1` TEXT NOT NULL, `description2` TEXT NOT NULL, `description3` TEXT NOT NULL, `dateReg` INTEGER NOT NULL, `image` TEXT NOT NULL, `state` INTEGER NOT NULL)");
        db.p("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `dateReg` INTEGER NOT NULL, `type` INTEGER NOT NULL, `soat` INTEGER NOT NULL, `revisionT` INTEGER NOT NULL, `lunasP` INTEGER NOT NULL, `photo` TEXT NOT NULL, `state` INTEGER NOT NULL)");
        db.p("CREATE TABLE IF NOT EXISTS `ubigeo_departamento` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `ubigeo_provincia` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `department_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `ubigeo_distrito` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `province_id` TEXT NOT NULL, `department_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `infraccion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `falta` TEXT NOT NULL, `faltaCodigo` TEXT NOT NULL, `infraccion` TEXT NOT NULL, `calificacion` TEXT NOT NULL, `monto` TEXT NOT NULL, `montoDescuento` TEXT NOT NULL, `accionPreventiva` TEXT NOT NULL, `solidario` TEXT NOT NULL, `sansion` TEXT NOT NULL, `puntos` TEXT NOT NULL, `porcentajeUIT` TEXT NOT NULL, `infraccionTipo` TEXT NOT NULL, `estado` TEXT NOT NULL)");
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in room_master_table must equal the first hash passed to the open
        // callback below. If the schema changes, update both together, or the stored identity will
        // no longer match what this class expects.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd38fe53690e3704b33bec1dfb8b05e02')");
      }

      @Override
      public void b(l5.a_2 db) {
        // Every table created in a() is dropped here, so a table added there must also be added to
        // this list.
        db.p("DROP TABLE IF EXISTS `notification`");
        db.p("DROP TABLE IF EXISTS `search_history`");
        db.p("DROP TABLE IF EXISTS `ubigeo_departamento`");
        db.p("DROP TABLE IF EXISTS `ubigeo_provincia`");
        db.p("DROP TABLE IF EXISTS `ubigeo_distrito`");
        db.p("DROP TABLE IF EXISTS `infraccion`");
        // The callback list may be null, so it is checked before iterating. Here each element is
        // only touched and none of its methods are invoked.
        if (AppDatabase_Impl.this.g != null) {
          // Only checks that each registered callback is non-null
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(l5.a_2 db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // Registered callbacks are called in list order with the newly created database.
            AppDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(l5.a_2 db) {
        // The connection is stored before j(db) and the open callbacks run, so anything they
        // trigger can already reach it through this instance.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.j(db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(l5.a_2 db) {
        i5.c_2.a(db);
      }

      @Override
      public g5.r_2.b_2 g(l5.a_2 db) {
        // The map capacity equals the column count, eight here, matching the eight columns in the
        // notification CREATE statement.
        final HashMap<String, i5.d_2.a_2> _columnsNotification = new HashMap<String, i5.d_2.a_2>(8);
        // id is the only column whose first argument is 1, matching its PRIMARY KEY in the CREATE
        // statement. The last argument mirrors NOT NULL, which is why title, the one nullable
        // column, gets false.
        _columnsNotification.put("id", new i5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsNotification.put("title", new i5.d_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsNotification.put("description1", new i5.d_2.a_2(0, 1, "description1", "TEXT", null, true));
        _columnsNotification.put("description2", new i5.d_2.a_2(0, 1, "description2", "TEXT", null, true));
        _columnsNotification.put("description3", new i5.d_2.a_2(0, 1, "description3", "TEXT", null, true));
        _columnsNotification.put("dateReg", new i5.d_2.a_2(0, 1, "dateReg", "INTEGER", null, true));
        _columnsNotification.put("image", new i5.d_2.a_2(0, 1, "image", "TEXT", null, true));
        _columnsNotification.put("state", new i5.d_2.a_2(0, 1, "state", "INTEGER", null, true));
        // The empty foreign key and index sets must stay empty while the CREATE statements declare
        // neither. Otherwise the equality check fails.
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final i5.d_2 _infoNotification = new i5.d_2("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final i5.d_2 _existingNotification = i5.d_2.a(db, "notification");
        // Validation stops at the first table whose live schema differs from the expected one. It
        // returns false with both descriptions, so later tables are not checked in that pass.
        if (! _infoNotification.equals(_existingNotification)) {
          return new g5.r_2.b_2(false, "notification(pe.quavenia.ecar.data.local.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, i5.d_2.a_2> _columnsSearchHistory = new HashMap<String, i5.d_2.a_2>(9);
        _columnsSearchHistory.put("id", new i5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsSearchHistory.put("value", new i5.d_2.a_2(0, 1, "value", "TEXT", null, true));
        _columnsSearchHistory.put("dateReg", new i5.d_2.a_2(0, 1, "dateReg", "INTEGER", null, true));
        _columnsSearchHistory.put("type", new i5.d_2.a_2(0, 1, "type", "INTEGER", null, true));
        _columnsSearchHistory.put("soat", new i5.d_2.a_2(0, 1, "soat", "INTEGER", null, true));
        _columnsSearchHistory.put("revisionT", new i5.d_2.a_2(0, 1, "revisionT", "INTEGER", null, true));
        _columnsSearchHistory.put("lunasP", new i5.d_2.a_2(0, 1, "lunasP", "INTEGER", null, true));
        _columnsSearchHistory.put("photo", new i5.d_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsSearchHistory.put("state", new i5.d_2.a_2(0, 1, "state", "INTEGER", null, true));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet _indicesSearchHistory = new HashSet(0);
        final i5.d_2 _infoSearchHistory = new i5.d_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final i5.d_2 _existingSearchHistory = i5.d_2.a(db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new g5.r_2.b_2(false, "search_history(pe.quavenia.ecar.data.local.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, i5.d_2.a_2> _columnsUbigeoDepartamento = new HashMap<String, i5.d_2.a_2>(2);
        // These tables use a TEXT id as primary key with no AUTOINCREMENT. Rows therefore need an
        // id supplied on insert, and a duplicate id collides with the existing row.
        _columnsUbigeoDepartamento.put("id", new i5.d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsUbigeoDepartamento.put("name", new i5.d_2.a_2(0, 1, "name", "TEXT", null, true));
        final HashSet _foreignKeysUbigeoDepartamento = new HashSet(0);
        final HashSet _indicesUbigeoDepartamento = new HashSet(0);
        final i5.d_2 _infoUbigeoDepartamento = new i5.d_2("ubigeo_departamento", _columnsUbigeoDepartamento, _foreignKeysUbigeoDepartamento, _indicesUbigeoDepartamento);
        final i5.d_2 _existingUbigeoDepartamento = i5.d_2.a(db, "ubigeo_departamento");
        if (! _infoUbigeoDepartamento.equals(_existingUbigeoDepartamento)) {
          return new g5.r_2.b_2(false, "ubigeo_departamento(pe.quavenia.ecar.data.local.entity.UbigeoDepartamento).\n"
                  + " Expected:\n" + _infoUbigeoDepartamento + "\n"
                  + " Found:\n" + _existingUbigeoDepartamento);
        }
        final HashMap<String, i5.d_2.a_2> _columnsUbigeoProvincia = new HashMap<String, i5.d_2.a_2>(3);
        _columnsUbigeoProvincia.put("id", new i5.d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsUbigeoProvincia.put("name", new i5.d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsUbigeoProvincia.put("department_id", new i5.d_2.a_2(0, 1, "department_id", "TEXT", null, true));
        final HashSet _foreignKeysUbigeoProvincia = new HashSet(0);
        final HashSet _indicesUbigeoProvincia = new HashSet(0);
        final i5.d_2 _infoUbigeoProvincia = new i5.d_2("ubigeo_provincia", _columnsUbigeoProvincia, _foreignKeysUbigeoProvincia, _indicesUbigeoProvincia);
        final i5.d_2 _existingUbigeoProvincia = i5.d_2.a(db, "ubigeo_provincia");
        if (! _infoUbigeoProvincia.equals(_existingUbigeoProvincia)) {
          return new g5.r_2.b_2(false, "ubigeo_provincia(pe.quavenia.ecar.data.local.entity.UbigeoProvincia).\n"
                  + " Expected:\n" + _infoUbigeoProvincia + "\n"
                  + " Found:\n" + _existingUbigeoProvincia);
        }
        final HashMap<String, i5.d_2.a_2> _columnsUbigeoDistrito = new HashMap<String, i5.d_2.a_2>(4);
        _columnsUbigeoDistrito.put("id", new i5.d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsUbigeoDistrito.put("name", new i5.d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsUbigeoDistrito.put("province_id", new i5.d_2.a_2(0, 1, "province_id", "TEXT", null, true));
        _columnsUbigeoDistrito.put("department_id", new i5.d_2.a_2(0, 1, "department_id", "TEXT", null, true));
        final HashSet _foreignKeysUbigeoDistrito = new HashSet(0);
        final HashSet _indicesUbigeoDistrito = new HashSet(0);
        final i5.d_2 _infoUbigeoDistrito = new i5.d_2("ubigeo_distrito", _columnsUbigeoDistrito, _foreignKeysUbigeoDistrito, _indicesUbigeoDistrito);
        final i5.d_2 _existingUbigeoDistrito = i5.d_2.a(db, "ubigeo_distrito");
        if (! _infoUbigeoDistrito.equals(_existingUbigeoDistrito)) {
          return new g5.r_2.b_2(false, "ubigeo_distrito(pe.quavenia.ecar.data.local.entity.UbigeoDistrito).\n"
                  + " Expected:\n" + _infoUbigeoDistrito + "\n"
                  + " Found:\n" + _existingUbigeoDistrito);
        }
        final HashMap<String, i5.d_2.a_2> _columnsInfraccion = new HashMap<String, i5.d_2.a_2>(14);
        _columnsInfraccion.put("id", new i5.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsInfraccion.put("falta", new i5.d_2.a_2(0, 1, "falta", "TEXT", null, true));
        _columnsInfraccion.put("faltaCodigo", new i5.d_2.a_2(0, 1, "faltaCodigo", "TEXT", null, true));
        _columnsInfraccion.put("infraccion", new i5.d_2.a_2(0, 1, "infraccion", "TEXT", null, true));
        _columnsInfraccion.put("calificacion", new i5.d_2.a_2(0, 1, "calificacion", "TEXT", null, true));
        _columnsInfraccion.put("monto", new i5.d_2.a_2(0, 1, "monto", "TEXT", null, true));
        _columnsInfraccion.put("montoDescuento", new i5.d_2.a_2(0, 1, "montoDescuento", "TEXT", null, true));
        _columnsInfraccion.put("accionPreventiva", new i5.d_2.a_2(0, 1, "accionPreventiva", "TEXT", null, true));
        _columnsInfraccion.put("solidario", new i5.d_2.a_2(0, 1, "solidario", "TEXT", null, true));
        _columnsInfraccion.put("sansion", new i5.d_2.a_2(0, 1, "sansion", "TEXT", null, true));
        _columnsInfraccion.put("puntos", new i5.d_2.a_2(0, 1, "puntos", "TEXT", null, true));
        _columnsInfraccion.put("porcentajeUIT", new i5.d_2.a_2(0, 1, "porcentajeUIT", "TEXT", null, true));
        _columnsInfraccion.put("infraccionTipo", new i5.d_2.a_2(0, 1, "infraccionTipo", "TEXT", null, true));
        _columnsInfraccion.put("estado", new i5.d_2.a_2(0, 1, "estado", "TEXT", null, true));
        final HashSet _foreignKeysInfraccion = new HashSet(0);
        final HashSet _indicesInfraccion = new HashSet(0);
        final i5.d_2 _infoInfraccion = new i5.d_2("infraccion", _columnsInfraccion, _foreignKeysInfraccion, _indicesInfraccion);
        final i5.d_2 _existingInfraccion = i5.d_2.a(db, "infraccion");
        if (! _infoInfraccion.equals(_existingInfraccion)) {
          return new g5.r_2.b_2(false, "infraccion(pe.quavenia.ecar.data.local.entity.InfraccionesEntity).\n"
                  + " Expected:\n" + _infoInfraccion + "\n"
                  + " Found:\n" + _existingInfraccion);
        }
        return new g5.r_2.b_2(true, null);
      }
    }, "d38fe53690e3704b33bec1dfb8b05e02", "9183beecde60195c4c05289f47dc3a3c");
    // The helper is built from config.b and config.c plus the open callback above. The actual
    // helper instance then comes from the factory in config.a.
    final k5.c_2.b_2.a_2 _sqliteConfigBuilder = new k5.c_2.b_2.a_2(config.b);
    _sqliteConfigBuilder.b = config.c;
    _sqliteConfigBuilder.c = _openCallback;
    final k5.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final k5.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g5.l_2 d() {
    // Both maps are empty because the schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must list every table created in a(). A table left out here is not covered
    // by the object built from this list.
    return new g5.l_2(this, _shadowTablesMap, _viewTables, "notification","search_history","ubigeo_departamento","ubigeo_provincia","ubigeo_distrito","infraccion");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type is registered with an empty list, meaning none of them requires a type
    // converter. Every column is stored as plain TEXT or INTEGER.
    _typeConvertersMap.put(NotificationDaoBase.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(UbigeoDepartamentoDao.class, Collections.emptyList());
    _typeConvertersMap.put(UbigeoProvinciaDao.class, Collections.emptyList());
    _typeConvertersMap.put(UbigeoDistritoDao.class, Collections.emptyList());
    _typeConvertersMap.put(InfraccionesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends h5.a_2>> g() {
    // The returned set is always empty, so no automatic migration specs are available.
    final HashSet<Class<? extends h5.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends h5.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<h5.b_2> f() {
    return Arrays.asList();
  }

  @Override
  public InfraccionesDao infraccionesDao() {
    // The fields are volatile, so the unsynchronized fast-path read sees a fully built instance
    // once it is set. The second null check inside the lock keeps two threads from each creating
    // their own DAO.
    if (infraccionesDao != null) {
      return infraccionesDao;
    } else {
      synchronized(this) {
        if(infraccionesDao == null) {
          infraccionesDao = new InfraccionDao(this);
        }
        return infraccionesDao;
      }
    }
  }

  @Override
  public NotificationDaoBase searchHistoryDao() {
    // This uses the same double-checked pattern: at most one instance is created per database
    // object and then reused on every call.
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
