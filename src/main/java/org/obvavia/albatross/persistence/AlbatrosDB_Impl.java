package org.obvavia.albatross.persistence;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import n.t.g;
import n.t.j_2;

/**
 * Room database implementation. Each table named in clearAllTables, the invalidation tracker,
 * createAllTables, dropAllTables and onValidateSchema must stay in step; a table added to one list
 * but not the others is left uncleared, untracked or unvalidated.
 */
@SuppressWarnings("unchecked")
public final class AlbatrosDB_Impl extends AlbatrosDB {
  /**
   * Each DAO field is volatile so the unsynchronized first read in its getter sees a fully built
   * instance published by another thread.
   */
  private volatile FlightDao _flightDao;

  private volatile FlightTaskDataDao _flightTaskDataDao;

  private volatile GliderFullDao _gliderFullDao;

  private volatile NavBoxSettingsDao _navBoxSettingsDao;

  private volatile ProfileDao _profileDao;

  private volatile StateStorageDao _stateStorageDao;

  private volatile UserDao _userDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is taken before the transaction so the checkpoint and VACUUM in the
    // finally block can reuse the same handle.
    final n.v.a.b _db = super.getOpenHelper().P();
    try {
      super.beginTransaction();
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `users`");
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `profiles`");
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `flight_tasks`");
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `flights`");
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `statestorage`");
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `gliders`");
      ((n.v.a.g.a) _db).e.execSQL("DELETE FROM `navbox_settings`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the checkpoint and VACUUM because VACUUM cannot run inside
      // a transaction.
      super.endTransaction();
      ((n.v.a.g.a) _db).k(new n.v.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM runs only when the handle reports no transaction still open, which can happen when
      // this call is nested inside an outer transaction; in that case the space is not reclaimed.
      if (!((n.v.a.g.a) _db).f()) {
        ((n.v.a.g.a) _db).e.execSQL("VACUUM");
      }
    }
  }

  @Override
  public g createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names are what the tracker watches; a DAO query over a table left off this list
    // would not be notified of changes.
    return new g(this, _shadowTablesMap, _viewTables, "users", "profiles", "flight_tasks", "flights", "statestorage", "gliders", "navbox_settings");
  }

  @Override
  public n.v.a.c createOpenHelper(n.t.a _configuration) {
    // The 6 passed here is the schema version; raising it without a matching migration triggers
    // the migration path or a destructive rebuild.
    final j_2 _openCallback = new j_2(_configuration, new j_2.a(6) {
      @Override
      public void createAllTables(n.v.a.b _db) {
        final n.v.a.g.a _database = (n.v.a.g.a) _db;
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL, `user_surname` TEXT NOT NULL, `copilot_name` TEXT NOT NULL)");
        // The unique index on name plus surname means a second user with the same pair fails on
        // insert unless the DAO chooses a conflict strategy.
        _database.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_user_name_user_surname` ON `users` (`user_name`, `user_surname`)");
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`profile_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_name` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `settings` TEXT NOT NULL)");
        // Profile names are unique; inserting a duplicate name conflicts.
        _database.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_profile_name` ON `profiles` (`profile_name`)");
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `flight_tasks` (`flight_task_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_name` TEXT NOT NULL, `origin_lat` REAL NOT NULL, `origin_lon` REAL NOT NULL, `direction` REAL NOT NULL, `height` INTEGER NOT NULL, `length` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `elevation` INTEGER NOT NULL, `penalty_zones` TEXT NOT NULL)");
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `flights` (`flight_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `flight_of_day` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `ended` INTEGER NOT NULL)");
        // statestorage is keyed by a text key rather than an autoincrement id, so one row exists
        // per key.
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `statestorage` (`state_key` TEXT NOT NULL, `state` TEXT NOT NULL, `last_ballast` REAL NOT NULL, PRIMARY KEY(`state_key`))");
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `gliders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gliderInfo` TEXT NOT NULL, `servoInfo` TEXT NOT NULL, `warnings` TEXT NOT NULL, `voice` TEXT NOT NULL, `graphics` TEXT NOT NULL, `vario` TEXT NOT NULL, `electronicsCompensationEnabled` INTEGER NOT NULL, `electronicsCompensation` INTEGER NOT NULL)");
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS `navbox_settings` (`setting_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` TEXT NOT NULL, `data_field` TEXT NOT NULL, `converter` TEXT NOT NULL, `units` TEXT NOT NULL, `position` INTEGER NOT NULL, `title_id` TEXT NOT NULL, `glider_id` INTEGER NOT NULL)");
        // Room keeps the schema identity hash in this single row with id 42 and compares it on
        // every open; INSERT OR REPLACE keeps exactly one row.
        _database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the open callback below, or the open
        // reports a schema mismatch.
        _database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46250c001773ee89da03d3229ce8e392')");
      }

      @Override
      public void dropAllTables(n.v.a.b _db) {
        final n.v.a.g.a _database = (n.v.a.g.a) _db;
        _database.e.execSQL("DROP TABLE IF EXISTS `users`");
        _database.e.execSQL("DROP TABLE IF EXISTS `profiles`");
        _database.e.execSQL("DROP TABLE IF EXISTS `flight_tasks`");
        _database.e.execSQL("DROP TABLE IF EXISTS `flights`");
        _database.e.execSQL("DROP TABLE IF EXISTS `statestorage`");
        _database.e.execSQL("DROP TABLE IF EXISTS `gliders`");
        _database.e.execSQL("DROP TABLE IF EXISTS `navbox_settings`");
        // Callbacks are told after the drop so they can react to the loss of all data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(n.v.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(n.v.a.b _db) {
        // The handle is stored before the tracker is initialised and before user callbacks run, so
        // callbacks may already issue queries through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(n.v.a.b _db) {
        // Runs before migrations; Room uses this step to drop leftover FTS content triggers so
        // migrations do not fire them.
        n.t.q.b.a(_db);
      }

      // Compares each table's expected shape with what is on disk after create or migration. The
      // first mismatch returns a failure naming the table with expected and found descriptions,
      // and the remaining tables are not checked.
      @Override
      public j_2.b onValidateSchema(n.v.a.b _db) {
        final HashMap<String, n.t.q.d.a> _columnsUsers = new HashMap<String, n.t.q.d.a>(5);
        // Arguments are name, SQL type, not-null flag, position in the primary key (1 for the key
        // column, 0 otherwise), default value and how the type was declared.
        _columnsUsers.put("user_id", new n.t.q.d.a("user_id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("user_name", new n.t.q.d.a("user_name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("password", new n.t.q.d.a("password", "TEXT", true, 0, null, 1));
        _columnsUsers.put("user_surname", new n.t.q.d.a("user_surname", "TEXT", true, 0, null, 1));
        _columnsUsers.put("copilot_name", new n.t.q.d.a("copilot_name", "TEXT", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysUsers = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesUsers = new HashSet<n.t.q.d.d_2>(1);
        _indicesUsers.add(new n.t.q.d.d_2("index_users_user_name_user_surname", true, Arrays.asList("user_name", "user_surname")));
        final n.t.q.d _infoUsers = new n.t.q.d("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the live table info; a missing table gives info that does not equal the expected
        // one and so fails validation.
        final n.t.q.d _existingUsers = n.t.q.d.a(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new j_2.b(false, "users(org.obvavia.albatross.persistence.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, n.t.q.d.a> _columnsProfiles = new HashMap<String, n.t.q.d.a>(4);
        _columnsProfiles.put("profile_id", new n.t.q.d.a("profile_id", "INTEGER", true, 1, null, 1));
        _columnsProfiles.put("profile_name", new n.t.q.d.a("profile_name", "TEXT", true, 0, null, 1));
        _columnsProfiles.put("is_default", new n.t.q.d.a("is_default", "INTEGER", true, 0, null, 1));
        _columnsProfiles.put("settings", new n.t.q.d.a("settings", "TEXT", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysProfiles = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesProfiles = new HashSet<n.t.q.d.d_2>(1);
        _indicesProfiles.add(new n.t.q.d.d_2("index_profiles_profile_name", true, Arrays.asList("profile_name")));
        final n.t.q.d _infoProfiles = new n.t.q.d("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final n.t.q.d _existingProfiles = n.t.q.d.a(_db, "profiles");
        if (! _infoProfiles.equals(_existingProfiles)) {
          return new j_2.b(false, "profiles(org.obvavia.albatross.persistence.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        final HashMap<String, n.t.q.d.a> _columnsFlightTasks = new HashMap<String, n.t.q.d.a>(11);
        _columnsFlightTasks.put("flight_task_id", new n.t.q.d.a("flight_task_id", "INTEGER", true, 1, null, 1));
        _columnsFlightTasks.put("task_name", new n.t.q.d.a("task_name", "TEXT", true, 0, null, 1));
        _columnsFlightTasks.put("origin_lat", new n.t.q.d.a("origin_lat", "REAL", true, 0, null, 1));
        _columnsFlightTasks.put("origin_lon", new n.t.q.d.a("origin_lon", "REAL", true, 0, null, 1));
        _columnsFlightTasks.put("direction", new n.t.q.d.a("direction", "REAL", true, 0, null, 1));
        _columnsFlightTasks.put("height", new n.t.q.d.a("height", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("length", new n.t.q.d.a("length", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("duration_minutes", new n.t.q.d.a("duration_minutes", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("selected", new n.t.q.d.a("selected", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("elevation", new n.t.q.d.a("elevation", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("penalty_zones", new n.t.q.d.a("penalty_zones", "TEXT", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysFlightTasks = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesFlightTasks = new HashSet<n.t.q.d.d_2>(0);
        final n.t.q.d _infoFlightTasks = new n.t.q.d("flight_tasks", _columnsFlightTasks, _foreignKeysFlightTasks, _indicesFlightTasks);
        final n.t.q.d _existingFlightTasks = n.t.q.d.a(_db, "flight_tasks");
        if (! _infoFlightTasks.equals(_existingFlightTasks)) {
          return new j_2.b(false, "flight_tasks(org.obvavia.albatross.persistence.FlightTaskData).\n"
                  + " Expected:\n" + _infoFlightTasks + "\n"
                  + " Found:\n" + _existingFlightTasks);
        }
        final HashMap<String, n.t.q.d.a> _columnsFlights = new HashMap<String, n.t.q.d.a>(9);
        _columnsFlights.put("flight_id", new n.t.q.d.a("flight_id", "INTEGER", true, 1, null, 1));
        _columnsFlights.put("profile_id", new n.t.q.d.a("profile_id", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("user_id", new n.t.q.d.a("user_id", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("year", new n.t.q.d.a("year", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("month", new n.t.q.d.a("month", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("day", new n.t.q.d.a("day", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("flight_of_day", new n.t.q.d.a("flight_of_day", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("is_active", new n.t.q.d.a("is_active", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("ended", new n.t.q.d.a("ended", "INTEGER", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysFlights = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesFlights = new HashSet<n.t.q.d.d_2>(0);
        final n.t.q.d _infoFlights = new n.t.q.d("flights", _columnsFlights, _foreignKeysFlights, _indicesFlights);
        final n.t.q.d _existingFlights = n.t.q.d.a(_db, "flights");
        if (! _infoFlights.equals(_existingFlights)) {
          return new j_2.b(false, "flights(org.obvavia.albatross.persistence.Flight).\n"
                  + " Expected:\n" + _infoFlights + "\n"
                  + " Found:\n" + _existingFlights);
        }
        final HashMap<String, n.t.q.d.a> _columnsStatestorage = new HashMap<String, n.t.q.d.a>(3);
        // state_key is position 1 of the primary key, which matches the PRIMARY KEY(`state_key`)
        // clause in the create statement.
        _columnsStatestorage.put("state_key", new n.t.q.d.a("state_key", "TEXT", true, 1, null, 1));
        _columnsStatestorage.put("state", new n.t.q.d.a("state", "TEXT", true, 0, null, 1));
        _columnsStatestorage.put("last_ballast", new n.t.q.d.a("last_ballast", "REAL", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysStatestorage = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesStatestorage = new HashSet<n.t.q.d.d_2>(0);
        final n.t.q.d _infoStatestorage = new n.t.q.d("statestorage", _columnsStatestorage, _foreignKeysStatestorage, _indicesStatestorage);
        final n.t.q.d _existingStatestorage = n.t.q.d.a(_db, "statestorage");
        if (! _infoStatestorage.equals(_existingStatestorage)) {
          return new j_2.b(false, "statestorage(org.obvavia.albatross.persistence.StateStorage).\n"
                  + " Expected:\n" + _infoStatestorage + "\n"
                  + " Found:\n" + _existingStatestorage);
        }
        final HashMap<String, n.t.q.d.a> _columnsGliders = new HashMap<String, n.t.q.d.a>(9);
        _columnsGliders.put("id", new n.t.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsGliders.put("gliderInfo", new n.t.q.d.a("gliderInfo", "TEXT", true, 0, null, 1));
        _columnsGliders.put("servoInfo", new n.t.q.d.a("servoInfo", "TEXT", true, 0, null, 1));
        _columnsGliders.put("warnings", new n.t.q.d.a("warnings", "TEXT", true, 0, null, 1));
        _columnsGliders.put("voice", new n.t.q.d.a("voice", "TEXT", true, 0, null, 1));
        _columnsGliders.put("graphics", new n.t.q.d.a("graphics", "TEXT", true, 0, null, 1));
        _columnsGliders.put("vario", new n.t.q.d.a("vario", "TEXT", true, 0, null, 1));
        _columnsGliders.put("electronicsCompensationEnabled", new n.t.q.d.a("electronicsCompensationEnabled", "INTEGER", true, 0, null, 1));
        _columnsGliders.put("electronicsCompensation", new n.t.q.d.a("electronicsCompensation", "INTEGER", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysGliders = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesGliders = new HashSet<n.t.q.d.d_2>(0);
        final n.t.q.d _infoGliders = new n.t.q.d("gliders", _columnsGliders, _foreignKeysGliders, _indicesGliders);
        final n.t.q.d _existingGliders = n.t.q.d.a(_db, "gliders");
        if (! _infoGliders.equals(_existingGliders)) {
          return new j_2.b(false, "gliders(org.obvavia.albatross.data.GliderFull).\n"
                  + " Expected:\n" + _infoGliders + "\n"
                  + " Found:\n" + _existingGliders);
        }
        final HashMap<String, n.t.q.d.a> _columnsNavboxSettings = new HashMap<String, n.t.q.d.a>(8);
        _columnsNavboxSettings.put("setting_id", new n.t.q.d.a("setting_id", "INTEGER", true, 1, null, 1));
        _columnsNavboxSettings.put("screen_id", new n.t.q.d.a("screen_id", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("data_field", new n.t.q.d.a("data_field", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("converter", new n.t.q.d.a("converter", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("units", new n.t.q.d.a("units", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("position", new n.t.q.d.a("position", "INTEGER", true, 0, null, 1));
        _columnsNavboxSettings.put("title_id", new n.t.q.d.a("title_id", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("glider_id", new n.t.q.d.a("glider_id", "INTEGER", true, 0, null, 1));
        final HashSet<n.t.q.d.b> _foreignKeysNavboxSettings = new HashSet<n.t.q.d.b>(0);
        final HashSet<n.t.q.d.d_2> _indicesNavboxSettings = new HashSet<n.t.q.d.d_2>(0);
        final n.t.q.d _infoNavboxSettings = new n.t.q.d("navbox_settings", _columnsNavboxSettings, _foreignKeysNavboxSettings, _indicesNavboxSettings);
        final n.t.q.d _existingNavboxSettings = n.t.q.d.a(_db, "navbox_settings");
        if (! _infoNavboxSettings.equals(_existingNavboxSettings)) {
          return new j_2.b(false, "navbox_settings(org.obvavia.albatross.persistence.NavBoxSettings).\n"
                  + " Expected:\n" + _infoNavboxSettings + "\n"
                  + " Found:\n" + _existingNavboxSettings);
        }
        // All seven tables match, so the open proceeds.
        return new j_2.b(true, null);
      }

      @Override
      public void onPostMigrate(n.v.a.b _db) {
      }
    }, "46250c001773ee89da03d3229ce8e392", "4517471e9d03a83010ef45076cda6234");
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    // A null context is rejected before the helper is built, since the SQLite helper needs it to
    // locate the database file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The false flag asks for a file-backed rather than an in-memory database helper.
    final n.v.a.c.b _sqliteConfig = new n.v.a.c.b(_context, _name, _openCallback, false);
    // The configured factory builds the actual SQLite open helper from these settings.
    final n.v.a.c _helper = _configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the second
   * null check inside the lock stops two threads from each building an instance. The remaining DAO
   * getters follow the same pattern.
   */
  @Override
  public FlightDao flightDao() {
    if (_flightDao != null) {
      return _flightDao;
    } else {
      synchronized(this) {
        if(_flightDao == null) {
          _flightDao = new FlightDao_Impl(this);
        }
        return _flightDao;
      }
    }
  }

  @Override
  public FlightTaskDataDao flightTaskDataDao() {
    if (_flightTaskDataDao != null) {
      return _flightTaskDataDao;
    } else {
      synchronized(this) {
        if(_flightTaskDataDao == null) {
          _flightTaskDataDao = new FlightTaskDataDao_Impl(this);
        }
        return _flightTaskDataDao;
      }
    }
  }

  /**
   * The getter is named gliderDao but returns GliderFullDao, backed by the gliders table.
   */
  @Override
  public GliderFullDao gliderDao() {
    if (_gliderFullDao != null) {
      return _gliderFullDao;
    } else {
      synchronized(this) {
        if(_gliderFullDao == null) {
          _gliderFullDao = new GliderFullDao_Impl(this);
        }
        return _gliderFullDao;
      }
    }
  }

  @Override
  public NavBoxSettingsDao navBoxSettingsDao() {
    if (_navBoxSettingsDao != null) {
      return _navBoxSettingsDao;
    } else {
      synchronized(this) {
        if(_navBoxSettingsDao == null) {
          _navBoxSettingsDao = new NavBoxSettingsDao_Impl(this);
        }
        return _navBoxSettingsDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public StateStorageDao stateStorageDao() {
    if (_stateStorageDao != null) {
      return _stateStorageDao;
    } else {
      synchronized(this) {
        if(_stateStorageDao == null) {
          _stateStorageDao = new StateStorageDao_Impl(this);
        }
        return _stateStorageDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
