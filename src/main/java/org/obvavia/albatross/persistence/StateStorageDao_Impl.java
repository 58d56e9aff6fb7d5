/*
 * Keeps keyed state records in the statestorage table, each holding a state string and a ballast
 * number under a string key. The constructor prepares a full-row insert and update, plus three
 * single-purpose statements: set the state for a key, set the ballast for a key, and delete by
 * key. Every write runs in its own transaction, which commits only if the statement returns
 * normally. Shared statements go back to their pool in a finally block. Reads run on the calling
 * thread: findById builds a StateStorage or returns null, and getBallast reads the ballast of one
 * fixed key.
 */
package org.obvavia.albatross.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StateStorageDao_Impl implements StateStorageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<org.obvavia.albatross.persistence.StateStorage> __insertionAdapterOfStateStorage;

  private final EntityDeletionOrUpdateAdapter<org.obvavia.albatross.persistence.StateStorage> __updateAdapterOfStateStorage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTask;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBallast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StateStorageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStateStorage = new EntityInsertionAdapter<org.obvavia.albatross.persistence.StateStorage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness or primary-key rule replaces the
        // existing row instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `statestorage` (`state_key`,`state`,`last_ballast`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, org.obvavia.albatross.persistence.StateStorage value) {
        if (value.getStateKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStateKey());
        }
        if (value.getStateValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateValue());
        }
        // The float ballast widens to double for binding; findById reads it back as a float.
        stmt.bindDouble(3, value.getBallast());
      }
    };
    this.__updateAdapterOfStateStorage = new EntityDeletionOrUpdateAdapter<org.obvavia.albatross.persistence.StateStorage>(__db) {
      @Override
      public String createQuery() {
        // Unlike insert, this uses OR ABORT and matches on the key bound again at position 4. A
        // key with no row changes nothing, and no row is created.
        return "UPDATE OR ABORT `statestorage` SET `state_key` = ?,`state` = ?,`last_ballast` = ? WHERE `state_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, org.obvavia.albatross.persistence.StateStorage value) {
        if (value.getStateKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStateKey());
        }
        if (value.getStateValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateValue());
        }
        stmt.bindDouble(3, value.getBallast());
        if (value.getStateKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStateKey());
        }
      }
    };
    this.__preparedStmtOfUpdateTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the state column and leaves last_ballast as it was. Parameter 1 is the new
        // state and 2 is the key, matching updateTask's bind order.
        final String _query = "UPDATE statestorage SET state = ? where state_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBallast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only last_ballast. Like the state update, it never creates a row, so a key with
        // no row stays absent.
        final String _query = "UPDATE statestorage SET last_ballast = ? where state_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statestorage WHERE state_key = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final org.obvavia.albatross.persistence.StateStorage state) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfStateStorage.insert(state);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final org.obvavia.albatross.persistence.StateStorage state) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfStateStorage.handle(state);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateTask(final String taskName, final String key) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTask.acquire();
    // A null taskName stores SQL NULL in state. A null key matches no row, because state_key =
    // NULL is never true.
    if (taskName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskName);
    }
    if (key == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, key);
    }
    db.beginTransaction();
    try {
      // executes the prepared statement
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after endTransaction, so the shared statement returns to the pool even if
      // execution threw.
      __preparedStmtOfUpdateTask.release(_stmt);
    }
  }

  @Override
  public void updateBallast(final float bal, final String key) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBallast.acquire();
    // The float is bound as a double; for example, 1.5f binds as 1.5.
    _stmt.bindDouble(1, bal);
    if (key == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, key);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateBallast.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String state_key) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (state_key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, state_key);
    }
    db.beginTransaction();
    try {
      // Runs the delete inside the transaction; an unknown or null key removes nothing and does
      // not throw here.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public org.obvavia.albatross.persistence.StateStorage findById(final String state_key) {
    // LIMIT 1 stops after the first match. A null argument binds NULL, matches nothing, and the
    // method then returns null.
    final String _sql = "SELECT * FROM statestorage where state_key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (state_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state_key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // column index lookup by name
      final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
      final int _cursorIndexOfStateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfBallast = CursorUtil.getColumnIndexOrThrow(_cursor, "last_ballast");
      final org.obvavia.albatross.persistence.StateStorage _result;
      if(_cursor.moveToFirst()) {
        final String _tmpStateKey;
        _tmpStateKey = _cursor.getString(_cursorIndexOfStateKey);
        final String _tmpStateValue;
        _tmpStateValue = _cursor.getString(_cursorIndexOfStateValue);
        final float _tmpBallast;
        // The column is read back as a float, so any extra precision in the stored double is
        // dropped.
        _tmpBallast = _cursor.getFloat(_cursorIndexOfBallast);
        _result = new org.obvavia.albatross.persistence.StateStorage(_tmpStateKey,_tmpStateValue,_tmpBallast);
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
  public float getBallast() {
    // The key is written into the query text instead of bound, so this always reads the same row;
    // only the first column, last_ballast, is read below.
    final String _sql = "Select last_ballast from statestorage where state_key =\"last_task\" ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        // With no such row the result is 0.0f, so a caller cannot tell a missing row from a stored
        // zero.
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
