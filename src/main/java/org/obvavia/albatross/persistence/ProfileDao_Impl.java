/*
 * Stores and reads profiles in the profiles table through a Room database, turning each row into a
 * Profile and back. The constructor builds three reusable statements: an insert, an update by id,
 * and a delete that spares the default profile. Each write method runs one of them in its own
 * transaction, which commits only if the statement returns normally. Reads look columns up by name
 * and decode is_default through a bool converter and settings through a JSON converter, the same
 * converter that serializes settings on write. findAll returns observable data that reruns
 * whenever the table changes, while findDefault runs once on the calling thread.
 */
package org.obvavia.albatross.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.obvavia.albatross.data.Settings;

public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * Shared by both write binders (to JSON) and both readers (from JSON), so stored settings pass
   * through the same conversion in each direction.
   */
  private final SettingsConverter settingsConverter = new SettingsConverter();

  /**
   * Used only on reads; the write binders map the boolean to 1 or 0 inline instead.
   */
  private final BoolConverter boolConverter = new BoolConverter();

  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Profile built with id 0 is inserted
        // without an explicit key. Any other id is written as given, and OR ABORT makes a
        // conflicting row throw instead of being written.
        return "INSERT OR ABORT INTO `profiles` (`profile_id`,`profile_name`,`is_default`,`settings`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        long _tmp;
        // Bind positions follow the column list in the query: 1 id, 2 name, 3 is_default, 4
        // settings.
        stmt.bindLong(1, (long) value.getProfileId());
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        // A default profile stores is_default = 1, which is the value findDefault searches for.
        _tmp = value.isDefault() ? 1L : 0L;
        stmt.bindLong(3, _tmp);
        // A null from the converter is stored as SQL NULL rather than as a string.
        final String _tmp_1 = settingsConverter.toSettingsJSON(value.getSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // The id is both written (position 1) and matched (position 5) from the same getter, so
        // this update never changes a key. A Profile whose id has no row changes nothing.
        return "UPDATE OR ABORT `profiles` SET `profile_id` = ?,`profile_name` = ?,`is_default` = ?,`settings` = ? WHERE `profile_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        long _tmp;
        stmt.bindLong(1, (long) value.getProfileId());
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        _tmp = value.isDefault() ? 1L : 0L;
        stmt.bindLong(3, _tmp);
        final String _tmp_1 = settingsConverter.toSettingsJSON(value.getSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, (long) value.getProfileId());
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The is_default = 0 condition means this statement can never remove the default profile;
        // asking to delete it changes no row.
        final String _query = "DELETE FROM profiles WHERE is_default = 0 and profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(final Profile profile) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      // Marking success before endTransaction is what commits; if the insert throws, this is
      // skipped and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateProfile(final Profile prof) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfProfile.handle(prof);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteProfile(final String id) {
    db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement; the release in the finally block returns it
    // for later calls even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    // A null id binds SQL NULL, and profile_id = NULL is never true, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    db.beginTransaction();
    try {
      // executes the prepared statement
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Profile>> findAll() {
    // LIMIT 50 caps the list, so rows past the 50th are never returned.
    final String _sql = "SELECT * FROM profiles LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the profiles table; every change to it reruns call() and hands observers
    // a fresh list. The false argument means the query does not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"profiles"}, false, new Callable<List<Profile>>() {
      @Override
      public void finalize() {
        // The query is kept alive across reruns of call() and released only when this callable is
        // finalized.
        _statement.release();
      }

      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // column index lookup by name
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          // Presized to the row count, which is at most 50 here.
          final List<org.obvavia.albatross.persistence.Profile> _result = new ArrayList<org.obvavia.albatross.persistence.Profile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final org.obvavia.albatross.persistence.Profile _item;
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpProfileName;
            _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = boolConverter.toBool(_tmp);
            final Settings _tmpSettings;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
            _tmpSettings = settingsConverter.toSettings(_tmp_1);
            _item = new org.obvavia.albatross.persistence.Profile(_tmpProfileId,_tmpProfileName,_tmpIsDefault,_tmpSettings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public org.obvavia.albatross.persistence.Profile findDefault() {
    // Only the first row with is_default = 1 is read; if several rows carry the flag, which one is
    // returned is left to SQLite.
    final String _sql = "SELECT * FROM profiles WHERE is_default = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final org.obvavia.albatross.persistence.Profile _result;
      // With no default row the method returns null, so callers must handle a missing default.
      if(_cursor.moveToFirst()) {
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = boolConverter.toBool(_tmp);
        final Settings _tmpSettings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
        _tmpSettings = settingsConverter.toSettings(_tmp_1);
        _result = new org.obvavia.albatross.persistence.Profile(_tmpProfileId,_tmpProfileName,_tmpIsDefault,_tmpSettings);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away here, since this query runs only once.
      _statement.release();
    }
  }
}
