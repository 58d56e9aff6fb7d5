/*
 * Defines the Room database for seven tables: users, profiles, flight_tasks, flights,
 * statestorage, gliders and navbox_settings. createOpenHelper wraps a delegate that creates, drops
 * and checks those tables at schema version 6, and writes an identity hash into room_master_table.
 * createInvalidationTracker registers the same seven table names, and clearAllTables empties them
 * in one transaction. Each DAO accessor builds its implementation at most once, passing this
 * database to it. The instance is cached in a volatile field, so threads that call at the same
 * time share one object.
 */
package org.obvavia.albatross.persistence;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AlbatrosDB_Impl extends AlbatrosDB {
  /**
   * The DAO caches are volatile so that the unlocked null check in each accessor sees a fully
   * built instance when another thread has just stored it inside the synchronized block.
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
    // Room rejects this call on the main thread unless the configuration allows main-thread
    // queries, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the whole batch back. None of the tables declares a
      // foreign key, so the order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `profiles`");
      _db.execSQL("DELETE FROM `flight_tasks`");
      _db.execSQL("DELETE FROM `flights`");
      _db.execSQL("DELETE FROM `statestorage`");
      _db.execSQL("DELETE FROM `gliders`");
      _db.execSQL("DELETE FROM `navbox_settings`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when a delete fails; the
      // checkpoint and VACUUM also run on that path before the exception propagates.
      super.endTransaction();
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // it is still active after endTransaction, so compaction is skipped here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty. The tracker
    // watches exactly the seven tables created below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "profiles", "flight_tasks", "flights", "statestorage", "gliders", "navbox_settings");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // 6 is the schema version handed to SQLite. The two hash strings after the delegate are
    // checked against room_master_table on open; the first must equal the hash inserted in
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _database = _db;
        // The unique index is on the pair (user_name, user_surname). Two users may share a name or
        // a surname, but a second row with both equal violates the constraint.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL, `user_surname` TEXT NOT NULL, `copilot_name` TEXT NOT NULL)");
        _database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_user_name_user_surname` ON `users` (`user_name`, `user_surname`)");
        // profile_name is unique on its own, so each profile name can appear only once.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`profile_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_name` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `settings` TEXT NOT NULL)");
        _database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_profile_name` ON `profiles` (`profile_name`)");
        // flight_tasks has no indices and no foreign keys, and penalty_zones is stored as a single
        // TEXT value.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `flight_tasks` (`flight_task_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_name` TEXT NOT NULL, `origin_lat` REAL NOT NULL, `origin_lon` REAL NOT NULL, `direction` REAL NOT NULL, `height` INTEGER NOT NULL, `length` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `elevation` INTEGER NOT NULL, `penalty_zones` TEXT NOT NULL)");
        _database.execSQL("CREATE TABLE IF NOT EXISTS `flights` (`flight_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `flight_of_day` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `ended` INTEGER NOT NULL)");
        // statestorage has no autoincrement id. Rows are keyed by the text state_key, so writing a
        // row with an existing key conflicts on the primary key.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `statestorage` (`state_key` TEXT NOT NULL, `state` TEXT NOT NULL, `last_ballast` REAL NOT NULL, PRIMARY KEY(`state_key`))");
        _database.execSQL("CREATE TABLE IF NOT EXISTS `gliders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gliderInfo` TEXT NOT NULL, `servoInfo` TEXT NOT NULL, `warnings` TEXT NOT NULL, `voice` TEXT NOT NULL, `graphics` TEXT NOT NULL, `vario` TEXT NOT NULL, `electronicsCompensationEnabled` INTEGER NOT NULL, `electronicsCompensation` INTEGER NOT NULL)");
        // glider_id is a plain INTEGER with no foreign key, so SQLite does not link these rows to
        // gliders.id and they stay when a glider row is deleted.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `navbox_settings` (`setting_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` TEXT NOT NULL, `data_field` TEXT NOT NULL, `converter` TEXT NOT NULL, `units` TEXT NOT NULL, `position` INTEGER NOT NULL, `title_id` TEXT NOT NULL, `glider_id` INTEGER NOT NULL)");
        _database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table, and
        // that row holds the current identity hash.
        _database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46250c001773ee89da03d3229ce8e392')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _database = _db;
        // The same seven tables are dropped. room_master_table is not dropped; the next
        // createAllTables overwrites its hash row.
        _database.execSQL("DROP TABLE IF EXISTS `users`");
        _database.execSQL("DROP TABLE IF EXISTS `profiles`");
        _database.execSQL("DROP TABLE IF EXISTS `flight_tasks`");
        _database.execSQL("DROP TABLE IF EXISTS `flights`");
        _database.execSQL("DROP TABLE IF EXISTS `statestorage`");
        _database.execSQL("DROP TABLE IF EXISTS `gliders`");
        _database.execSQL("DROP TABLE IF EXISTS `navbox_settings`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told
        // about the destructive migration in the order it was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables has built the
        // schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before tracker setup and before the user callbacks run, so both
        // work against this connection.
        mDatabase = _db;
        // Invalidation tracking is set up on this connection, so later writes to the seven tables
        // are reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration step runs, Room's FTS content-sync triggers are dropped. This
        // schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, declared type, NOT NULL, primary-key position, default value and
        // origin. For example, user_id is INTEGER, NOT NULL, the first primary-key column, with no
        // default. Every other users column has position 0, meaning it is not part of the key.
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsUsers.put("user_surname", new TableInfo.Column("user_surname", "TEXT", true, 0, null, 1));
        _columnsUsers.put("copilot_name", new TableInfo.Column("copilot_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        // The index must be unique and list user_name before user_surname. An index on the
        // reversed column order would not equal this one, and validation would fail.
        _indicesUsers.add(new TableInfo.Index("index_users_user_name_user_surname", true, Arrays.asList("user_name", "user_surname")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions. Room stops opening the database with this text when the result is
          // invalid.
          return new RoomOpenHelper.ValidationResult(false, "users(org.obvavia.albatross.persistence.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(4);
        // profile_id is the only primary-key column. is_default is held as INTEGER, since SQLite
        // has no separate boolean type.
        _columnsProfiles.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, 1));
        _columnsProfiles.put("profile_name", new TableInfo.Column("profile_name", "TEXT", true, 0, null, 1));
        _columnsProfiles.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsProfiles.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(1);
        _indicesProfiles.add(new TableInfo.Index("index_profiles_profile_name", true, Arrays.asList("profile_name")));
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(_db, "profiles");
        if (! _infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(org.obvavia.albatross.persistence.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        // The map capacity of 11 matches the eleven columns declared for flight_tasks in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsFlightTasks = new HashMap<String, TableInfo.Column>(11);
        _columnsFlightTasks.put("flight_task_id", new TableInfo.Column("flight_task_id", "INTEGER", true, 1, null, 1));
        _columnsFlightTasks.put("task_name", new TableInfo.Column("task_name", "TEXT", true, 0, null, 1));
        _columnsFlightTasks.put("origin_lat", new TableInfo.Column("origin_lat", "REAL", true, 0, null, 1));
        _columnsFlightTasks.put("origin_lon", new TableInfo.Column("origin_lon", "REAL", true, 0, null, 1));
        _columnsFlightTasks.put("direction", new TableInfo.Column("direction", "REAL", true, 0, null, 1));
        _columnsFlightTasks.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("elevation", new TableInfo.Column("elevation", "INTEGER", true, 0, null, 1));
        _columnsFlightTasks.put("penalty_zones", new TableInfo.Column("penalty_zones", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlightTasks = new TableInfo("flight_tasks", _columnsFlightTasks, _foreignKeysFlightTasks, _indicesFlightTasks);
        final TableInfo _existingFlightTasks = TableInfo.read(_db, "flight_tasks");
        if (! _infoFlightTasks.equals(_existingFlightTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "flight_tasks(org.obvavia.albatross.persistence.FlightTaskData).\n"
                  + " Expected:\n" + _infoFlightTasks + "\n"
                  + " Found:\n" + _existingFlightTasks);
        }
        final HashMap<String, TableInfo.Column> _columnsFlights = new HashMap<String, TableInfo.Column>(9);
        // flights stores its date as separate year, month and day INTEGER columns. profile_id and
        // user_id are plain integers with no foreign key in the expected schema.
        _columnsFlights.put("flight_id", new TableInfo.Column("flight_id", "INTEGER", true, 1, null, 1));
        _columnsFlights.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("flight_of_day", new TableInfo.Column("flight_of_day", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        _columnsFlights.put("ended", new TableInfo.Column("ended", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlights = new TableInfo("flights", _columnsFlights, _foreignKeysFlights, _indicesFlights);
        final TableInfo _existingFlights = TableInfo.read(_db, "flights");
        if (! _infoFlights.equals(_existingFlights)) {
          return new RoomOpenHelper.ValidationResult(false, "flights(org.obvavia.albatross.persistence.Flight).\n"
                  + " Expected:\n" + _infoFlights + "\n"
                  + " Found:\n" + _existingFlights);
        }
        final HashMap<String, TableInfo.Column> _columnsStatestorage = new HashMap<String, TableInfo.Column>(3);
        // state_key has primary-key position 1 and type TEXT, matching PRIMARY KEY(`state_key`) in
        // the CREATE statement. A key column of another type would fail the comparison.
        _columnsStatestorage.put("state_key", new TableInfo.Column("state_key", "TEXT", true, 1, null, 1));
        _columnsStatestorage.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsStatestorage.put("last_ballast", new TableInfo.Column("last_ballast", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatestorage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatestorage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatestorage = new TableInfo("statestorage", _columnsStatestorage, _foreignKeysStatestorage, _indicesStatestorage);
        final TableInfo _existingStatestorage = TableInfo.read(_db, "statestorage");
        if (! _infoStatestorage.equals(_existingStatestorage)) {
          return new RoomOpenHelper.ValidationResult(false, "statestorage(org.obvavia.albatross.persistence.StateStorage).\n"
                  + " Expected:\n" + _infoStatestorage + "\n"
                  + " Found:\n" + _existingStatestorage);
        }
        // gliders holds its settings groups as TEXT columns, plus two INTEGER compensation fields,
        // under an autoincrement id.
        final HashMap<String, TableInfo.Column> _columnsGliders = new HashMap<String, TableInfo.Column>(9);
        _columnsGliders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGliders.put("gliderInfo", new TableInfo.Column("gliderInfo", "TEXT", true, 0, null, 1));
        _columnsGliders.put("servoInfo", new TableInfo.Column("servoInfo", "TEXT", true, 0, null, 1));
        _columnsGliders.put("warnings", new TableInfo.Column("warnings", "TEXT", true, 0, null, 1));
        _columnsGliders.put("voice", new TableInfo.Column("voice", "TEXT", true, 0, null, 1));
        _columnsGliders.put("graphics", new TableInfo.Column("graphics", "TEXT", true, 0, null, 1));
        _columnsGliders.put("vario", new TableInfo.Column("vario", "TEXT", true, 0, null, 1));
        _columnsGliders.put("electronicsCompensationEnabled", new TableInfo.Column("electronicsCompensationEnabled", "INTEGER", true, 0, null, 1));
        _columnsGliders.put("electronicsCompensation", new TableInfo.Column("electronicsCompensation", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGliders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGliders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGliders = new TableInfo("gliders", _columnsGliders, _foreignKeysGliders, _indicesGliders);
        final TableInfo _existingGliders = TableInfo.read(_db, "gliders");
        if (! _infoGliders.equals(_existingGliders)) {
          return new RoomOpenHelper.ValidationResult(false, "gliders(org.obvavia.albatross.data.GliderFull).\n"
                  + " Expected:\n" + _infoGliders + "\n"
                  + " Found:\n" + _existingGliders);
        }
        final HashMap<String, TableInfo.Column> _columnsNavboxSettings = new HashMap<String, TableInfo.Column>(8);
        // setting_id is the key. position and glider_id are the only INTEGER columns besides it,
        // and the rest are TEXT.
        _columnsNavboxSettings.put("setting_id", new TableInfo.Column("setting_id", "INTEGER", true, 1, null, 1));
        _columnsNavboxSettings.put("screen_id", new TableInfo.Column("screen_id", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("data_field", new TableInfo.Column("data_field", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("converter", new TableInfo.Column("converter", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsNavboxSettings.put("title_id", new TableInfo.Column("title_id", "TEXT", true, 0, null, 1));
        _columnsNavboxSettings.put("glider_id", new TableInfo.Column("glider_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavboxSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavboxSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNavboxSettings = new TableInfo("navbox_settings", _columnsNavboxSettings, _foreignKeysNavboxSettings, _indicesNavboxSettings);
        final TableInfo _existingNavboxSettings = TableInfo.read(_db, "navbox_settings");
        if (! _infoNavboxSettings.equals(_existingNavboxSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "navbox_settings(org.obvavia.albatross.persistence.NavBoxSettings).\n"
                  + " Expected:\n" + _infoNavboxSettings + "\n"
                  + " Found:\n" + _existingNavboxSettings);
        }
        // All seven tables matched, so the result is valid and carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "46250c001773ee89da03d3229ce8e392", "4517471e9d03a83010ef45076cda6234");
    // A null context is rejected before building the helper. A null name is passed through
    // unchanged; in SupportSQLiteOpenHelper, a null name means an in-memory database.
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory builds the SQLite helper with the RoomOpenHelper as its callback.
    // Creating, upgrading and opening the file therefore all go through the delegate above.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FlightDao flightDao() {
    // Fast path: once the DAO exists, callers return it without taking the lock.
    if (_flightDao != null) {
      return _flightDao;
    } else {
      // The lock is this database object, and every accessor uses it. The first creation of one
      // DAO can briefly block the first creation of another.
      synchronized(this) {
        // The second check catches a thread that built the DAO between the unlocked check and this
        // lock. Without it, two instances could be made and one overwritten.
        if(_flightDao == null) {
          _flightDao = new FlightDao_Impl(this);
        }
        return _flightDao;
      }
    }
  }

  @Override
  public FlightTaskDataDao flightTaskDataDao() {
    // Uses the same lazy, double-checked construction as flightDao, with the instance kept in
    // _flightTaskDataDao.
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
    // Uses the same lazy construction, with the instance kept in _navBoxSettingsDao once it has
    // been built.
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
    // Uses the same double-checked creation; later calls return the cached _profileDao without
    // locking.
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
    // Uses the same pattern for the statestorage DAO, cached in _stateStorageDao.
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
    // Uses the same lazy construction for the users DAO; one UserDao_Impl is shared by all
    // callers.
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
