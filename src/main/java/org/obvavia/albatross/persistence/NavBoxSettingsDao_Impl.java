/*
 * Persists NavBoxSettings rows in the navbox_settings table with Room. Single rows are inserted,
 * updated or deleted by setting_id, and groups are deleted either by glider_id alone or by
 * glider_id together with screen_id. Rows are read back as plain lists, as single objects, or as a
 * LiveData list that refreshes itself. Statements are built once in the constructor and shared by
 * all calls, and each write runs in its own transaction. Every read maps the same eight columns
 * into the NavBoxSettings constructor in the same order. Every method except the LiveData query
 * runs on the calling thread and first checks that it is not inside a suspending transaction.
 */
package org.obvavia.albatross.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NavBoxSettingsDao_Impl implements NavBoxSettingsDao {
  // Shared handle behind every adapter, statement and query below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NavBoxSettings> __insertionAdapterOfNavBoxSettings;

  // Deletes by primary key only, so the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<NavBoxSettings> __deletionAdapterOfNavBoxSettings;

  private final EntityDeletionOrUpdateAdapter<NavBoxSettings> __updateAdapterOfNavBoxSettings;

  // Deletes every setting belonging to one glider.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGliderId;

  // Deletes the settings of one glider that belong to a single screen.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  public NavBoxSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNavBoxSettings = new EntityInsertionAdapter<NavBoxSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a setting id of 0 as NULL, so no explicit id is written, while a
        // nonzero id is written as given. OR REPLACE first removes any row the new one conflicts
        // with, so inserting setting 12 again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `navbox_settings` (`setting_id`,`screen_id`,`data_field`,`converter`,`units`,`position`,`title_id`,`glider_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavBoxSettings value) {
        stmt.bindLong(1, value.getSettingId());
        // Each nullable text field is bound as SQL NULL when null and as text otherwise; position
        // and glider id are primitives and are always bound as numbers.
        if (value.getScreenId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreenId());
        }
        if (value.getData_field() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData_field());
        }
        if (value.getConverterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConverterId());
        }
        if (value.getUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnits());
        }
        stmt.bindLong(6, value.getPosition());
        if (value.getTitleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleId());
        }
        stmt.bindLong(8, value.getGlider_id());
      }
    };
    this.__deletionAdapterOfNavBoxSettings = new EntityDeletionOrUpdateAdapter<NavBoxSettings>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so deleting an object whose setting id has no row removes
        // nothing.
        return "DELETE FROM `navbox_settings` WHERE `setting_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavBoxSettings value) {
        stmt.bindLong(1, value.getSettingId());
      }
    };
    this.__updateAdapterOfNavBoxSettings = new EntityDeletionOrUpdateAdapter<NavBoxSettings>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 9 is the WHERE key and takes the same getSettingId as placeholder 1, so an
        // update cannot change a row's key. OR ABORT turns a constraint violation into an
        // exception.
        return "UPDATE OR ABORT `navbox_settings` SET `setting_id` = ?,`screen_id` = ?,`data_field` = ?,`converter` = ?,`units` = ?,`position` = ?,`title_id` = ?,`glider_id` = ? WHERE `setting_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavBoxSettings value) {
        stmt.bindLong(1, value.getSettingId());
        if (value.getScreenId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreenId());
        }
        if (value.getData_field() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData_field());
        }
        if (value.getConverterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConverterId());
        }
        if (value.getUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnits());
        }
        stmt.bindLong(6, value.getPosition());
        if (value.getTitleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleId());
        }
        stmt.bindLong(8, value.getGlider_id());
        stmt.bindLong(9, value.getSettingId());
      }
    };
    this.__preparedStmtOfDeleteByGliderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM navbox_settings WHERE glider_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM navbox_settings WHERE glider_id = ? AND screen_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSetting(final NavBoxSettings navBoxSettings) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back before
    // the exception leaves the method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNavBoxSettings.insert(navBoxSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSetting(final NavBoxSettings navBoxSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded.
      __deletionAdapterOfNavBoxSettings.handle(navBoxSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSetting(final NavBoxSettings navBoxSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose setting id has no row updates nothing and raises no error.
      __updateAdapterOfNavBoxSettings.handle(navBoxSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGliderId(final int gId) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction and released in finally after it ends, so the statement goes
    // back to the pool even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGliderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gId);
    __db.beginTransaction();
    try {
      // Zero matches is not an error, and any number of rows for the glider may be removed at
      // once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGliderId.release(_stmt);
    }
  }

  @Override
  public void deleteBy(final String screenId, final int gId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    // Bound in SQL order, not parameter order: the glider id goes to placeholder 1 and the screen
    // id to placeholder 2.
    _stmt.bindLong(_argIndex, gId);
    _argIndex = 2;
    if (screenId == null) {
      // A null screen id makes the filter screen_id = NULL, which is never true in SQL, so the
      // call then deletes no rows.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, screenId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  @Override
  public List<NavBoxSettings> getAll() {
    // No WHERE and no ORDER BY, so this returns every setting of every glider in whatever order
    // SQLite returns them.
    final String _sql = "SELECT * FROM navbox_settings ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a renamed or missing column throws here rather
      // than misreading data.
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfData_field = CursorUtil.getColumnIndexOrThrow(_cursor, "data_field");
      final int _cursorIndexOfConverterId = CursorUtil.getColumnIndexOrThrow(_cursor, "converter");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfGlider_id = CursorUtil.getColumnIndexOrThrow(_cursor, "glider_id");
      // An empty table yields an empty list, not null.
      final List<NavBoxSettings> _result = new ArrayList<NavBoxSettings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NavBoxSettings _item;
        final long _tmpSettingId;
        // setting_id is read as a long to match the long key bound on insert, while position and
        // glider_id are read as ints.
        _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        final String _tmpScreenId;
        _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        final String _tmpData_field;
        _tmpData_field = _cursor.getString(_cursorIndexOfData_field);
        final String _tmpConverterId;
        _tmpConverterId = _cursor.getString(_cursorIndexOfConverterId);
        final String _tmpUnits;
        _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTitleId;
        _tmpTitleId = _cursor.getString(_cursorIndexOfTitleId);
        final int _tmpGlider_id;
        _tmpGlider_id = _cursor.getInt(_cursorIndexOfGlider_id);
        // Arguments follow the constructor's order: setting id, screen, data field, converter,
        // units, position, title, glider.
        _item = new NavBoxSettings(_tmpSettingId,_tmpScreenId,_tmpData_field,_tmpConverterId,_tmpUnits,_tmpPosition,_tmpTitleId,_tmpGlider_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NavBoxSettings getNavBoxBy(final String titleId, final String screenId,
      final int gliderId) {
    // All three filters must match. LIMIT 1 keeps a single row, and with no ORDER BY, which row
    // comes back is unspecified when several match.
    final String _sql = "SELECT * FROM navbox_settings WHERE title_id = ? AND glider_id = ? AND screen_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (titleId == null) {
      // A null titleId or screenId is bound as NULL, and a comparison with NULL is never true, so
      // such a call always returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, gliderId);
    _argIndex = 3;
    if (screenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, screenId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfData_field = CursorUtil.getColumnIndexOrThrow(_cursor, "data_field");
      final int _cursorIndexOfConverterId = CursorUtil.getColumnIndexOrThrow(_cursor, "converter");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfGlider_id = CursorUtil.getColumnIndexOrThrow(_cursor, "glider_id");
      final NavBoxSettings _result;
      // No matching row gives null instead of throwing, so callers must check the result.
      if(_cursor.moveToFirst()) {
        final long _tmpSettingId;
        _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        final String _tmpScreenId;
        _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        final String _tmpData_field;
        _tmpData_field = _cursor.getString(_cursorIndexOfData_field);
        final String _tmpConverterId;
        _tmpConverterId = _cursor.getString(_cursorIndexOfConverterId);
        final String _tmpUnits;
        _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTitleId;
        _tmpTitleId = _cursor.getString(_cursorIndexOfTitleId);
        final int _tmpGlider_id;
        _tmpGlider_id = _cursor.getInt(_cursorIndexOfGlider_id);
        _result = new NavBoxSettings(_tmpSettingId,_tmpScreenId,_tmpData_field,_tmpConverterId,_tmpUnits,_tmpPosition,_tmpTitleId,_tmpGlider_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NavBoxSettings getNavBoxSettingsBySettingId(final long settingId) {
    // Lookup by primary key, where LIMIT 1 only stops the scan after the first hit.
    final String _sql = "SELECT * FROM navbox_settings WHERE setting_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, settingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfData_field = CursorUtil.getColumnIndexOrThrow(_cursor, "data_field");
      final int _cursorIndexOfConverterId = CursorUtil.getColumnIndexOrThrow(_cursor, "converter");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfGlider_id = CursorUtil.getColumnIndexOrThrow(_cursor, "glider_id");
      final NavBoxSettings _result;
      if(_cursor.moveToFirst()) {
        final long _tmpSettingId;
        _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        final String _tmpScreenId;
        _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        final String _tmpData_field;
        _tmpData_field = _cursor.getString(_cursorIndexOfData_field);
        final String _tmpConverterId;
        _tmpConverterId = _cursor.getString(_cursorIndexOfConverterId);
        final String _tmpUnits;
        _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTitleId;
        _tmpTitleId = _cursor.getString(_cursorIndexOfTitleId);
        final int _tmpGlider_id;
        _tmpGlider_id = _cursor.getInt(_cursorIndexOfGlider_id);
        _result = new NavBoxSettings(_tmpSettingId,_tmpScreenId,_tmpData_field,_tmpConverterId,_tmpUnits,_tmpPosition,_tmpTitleId,_tmpGlider_id);
      } else {
        // An unknown setting id returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<NavBoxSettings>> getNavBoxListByGliderId(final int id) {
    // ORDER BY position ASC keeps the list in position order; rows with equal positions come back
    // in unspecified order.
    final String _sql = "SELECT * FROM navbox_settings WHERE glider_id = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData reruns the callable whenever Room's invalidation tracker sees a write to
    // navbox_settings while the LiveData is observed, and false means the query is not wrapped in
    // a transaction. The bound statement is reused on every rerun, so the glider id stays fixed
    // for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"navbox_settings"}, false, new Callable<List<NavBoxSettings>>() {
      @Override
      public List<NavBoxSettings> call() throws Exception {
        // The cursor is closed after each run, but the statement stays alive for later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
          final int _cursorIndexOfData_field = CursorUtil.getColumnIndexOrThrow(_cursor, "data_field");
          final int _cursorIndexOfConverterId = CursorUtil.getColumnIndexOrThrow(_cursor, "converter");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfGlider_id = CursorUtil.getColumnIndexOrThrow(_cursor, "glider_id");
          // A glider with no settings yields an empty list.
          final List<NavBoxSettings> _result = new ArrayList<NavBoxSettings>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NavBoxSettings _item;
            final long _tmpSettingId;
            _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
            final String _tmpScreenId;
            _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
            final String _tmpData_field;
            _tmpData_field = _cursor.getString(_cursorIndexOfData_field);
            final String _tmpConverterId;
            _tmpConverterId = _cursor.getString(_cursorIndexOfConverterId);
            final String _tmpUnits;
            _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpTitleId;
            _tmpTitleId = _cursor.getString(_cursorIndexOfTitleId);
            final int _tmpGlider_id;
            _tmpGlider_id = _cursor.getInt(_cursorIndexOfGlider_id);
            _item = new NavBoxSettings(_tmpSettingId,_tmpScreenId,_tmpData_field,_tmpConverterId,_tmpUnits,_tmpPosition,_tmpTitleId,_tmpGlider_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this callable object is finalized, not
      // after each query, because every refresh needs it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
