/*
 * Reads and writes users in the users table, mapping five columns (id, name, password, surname,
 * co-pilot name) to and from User objects. Insert, update and delete each run one prebuilt
 * statement in their own transaction, which commits only if the statement returns normally. Update
 * and delete match on the user id alone. Lookups by id, by id plus password, and the row count run
 * once on the calling thread. findAll returns observable data that reruns its query whenever the
 * users table changes. Every read maps columns by name and closes its cursor in a finally block.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Built once per DAO and reused by every insertUser call; the same holds for the delete and
    // update adapters below.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a User built with id 0 is written without an
        // explicit id. A non-zero id is used as given, and under OR ABORT a conflicting row makes
        // the insert throw, after which the transaction rolls back.
        return "INSERT OR ABORT INTO `users` (`user_id`,`user_name`,`password`,`user_surname`,`copilot_name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions follow the column list: 1 id, 2 name, 3 password, 4 surname, 5 co-pilot name.
        // Each null string is bound as SQL NULL.
        stmt.bindLong(1, (long) value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getUserSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserSurname());
        }
        if (value.getCopilotName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCopilotName());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a User whose other fields differ from the stored row still
        // deletes it. An id with no row deletes nothing.
        return "DELETE FROM `users` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, (long) value.getUserId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id is bound again at position 6. Both id values
        // come from the same getter, so the id itself never changes.
        return "UPDATE OR ABORT `users` SET `user_id` = ?,`user_name` = ?,`password` = ?,`user_surname` = ?,`copilot_name` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, (long) value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getUserSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserSurname());
        }
        if (value.getCopilotName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCopilotName());
        }
        // Position 6 is the WHERE key; the object's current id selects the row.
        stmt.bindLong(6, (long) value.getUserId());
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // Commits only if the insert did not throw; otherwise endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final User user) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter binds this user's id into the delete statement and runs it.
      __deletionAdapterOfUser.handle(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A user whose id matches no row leaves the table unchanged without an error.
      __updateAdapterOfUser.handle(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<User>> findAll() {
    // LIMIT 50 caps the list, so users past the 50th row are never returned.
    final String _sql = "SELECT * FROM users LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the users table means any insert, update or delete of a user reruns call() and
    // gives observers a fresh list.
    return db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<User>>() {
      @Override
      public void finalize() {
        // The query is reused across reruns of call() and released only when this callable is
        // finalized.
        _statement.release();
      }

      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // column index lookup by name
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
          final int _cursorIndexOfCopilotName = CursorUtil.getColumnIndexOrThrow(_cursor, "copilot_name");
          // Presized to the row count, which is at most 50 here.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpUserSurname;
            _tmpUserSurname = _cursor.getString(_cursorIndexOfUserSurname);
            final String _tmpCopilotName;
            _tmpCopilotName = _cursor.getString(_cursorIndexOfCopilotName);
            _item = new User(_tmpUserId,_tmpUserName,_tmpPassword,_tmpUserSurname,_tmpCopilotName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public User findById(final int uid) {
    final String _sql = "SELECT * FROM users WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // binds the numeric id argument
    _statement.bindLong(_argIndex, uid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfCopilotName = CursorUtil.getColumnIndexOrThrow(_cursor, "copilot_name");
      final User _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpUserSurname;
        _tmpUserSurname = _cursor.getString(_cursorIndexOfUserSurname);
        final String _tmpCopilotName;
        _tmpCopilotName = _cursor.getString(_cursorIndexOfCopilotName);
        _result = new User(_tmpUserId,_tmpUserName,_tmpPassword,_tmpUserSurname,_tmpCopilotName);
      } else {
        // No matching row gives null rather than an empty User, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findUser(final int uid, final String passwd) {
    // Both conditions must hold, so a matching id with a different password gives null. A null
    // passwd binds NULL, which never compares equal, so it also gives null.
    final String _sql = "SELECT * FROM users WHERE user_id = ? AND password = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (passwd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passwd);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfCopilotName = CursorUtil.getColumnIndexOrThrow(_cursor, "copilot_name");
      final User _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpUserSurname;
        _tmpUserSurname = _cursor.getString(_cursorIndexOfUserSurname);
        final String _tmpCopilotName;
        _tmpCopilotName = _cursor.getString(_cursorIndexOfCopilotName);
        _result = new User(_tmpUserId,_tmpUserName,_tmpPassword,_tmpUserSurname,_tmpCopilotName);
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
  public int getUserCount() {
    final String _sql = "SELECT COUNT(*) FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) always yields one row, so the 0 fallback is reached only if the cursor comes
        // back empty.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, whether the read succeeded or threw.
      _statement.release();
    }
  }
}
