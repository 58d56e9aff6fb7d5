/*
 * Implements FlightDao on top of Room, turning Flight objects into rows of the flights table and
 * back. The constructor builds three statement adapters (insert, delete, update) that share the
 * one database handle. Each write method runs its adapter inside its own transaction, which
 * commits only if the adapter returns normally. Read methods bind arguments into a pooled query,
 * map each cursor row into a Flight constructor call and return the result. listAll returns
 * LiveData that reruns its query whenever the flights table changes. Flags are written as 1 or 0
 * and read back through BoolConverter.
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

@SuppressWarnings("unchecked")
public final class FlightDao_Impl implements FlightDao {
  /**
   * Database that every adapter and query here runs against; it also supplies the transactions and
   * the invalidation tracker behind listAll.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Flight> __insertionAdapterOfFlight;

  private final EntityDeletionOrUpdateAdapter<Flight> __deletionAdapterOfFlight;

  private final EntityDeletionOrUpdateAdapter<Flight> __updateAdapterOfFlight;

  /**
   * Only the read side uses this converter to turn stored flag ints back into booleans; the
   * adapters write flags with an inline 1/0 ternary, so the two sides must stay in step.
   */
  private final BoolConverter __boolConverter = new BoolConverter();

  public FlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlight = new EntityInsertionAdapter<Flight>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an unsaved Flight with id 0 is not written
        // with key 0; OR ABORT makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `flights` (`flight_id`,`profile_id`,`user_id`,`year`,`month`,`day`,`flight_of_day`,`is_active`,`ended`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Flight value) {
        // Bind positions follow the column list in the query: position 1 is the id and positions 8
        // and 9 are the two flags.
        stmt.bindLong(1, value.getFlightId());
        stmt.bindLong(2, value.getProfile_id());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDay());
        stmt.bindLong(7, value.getFlightOfDay());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnded() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfFlight = new EntityDeletionOrUpdateAdapter<Flight>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed Flight do not affect which row
        // goes; an id that matches no row deletes nothing.
        return "DELETE FROM `flights` WHERE `flight_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Flight value) {
        stmt.bindLong(1, value.getFlightId());
      }
    };
    this.__updateAdapterOfFlight = new EntityDeletionOrUpdateAdapter<Flight>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `flights` SET `flight_id` = ?,`profile_id` = ?,`user_id` = ?,`year` = ?,`month` = ?,`day` = ?,`flight_of_day` = ?,`is_active` = ?,`ended` = ? WHERE `flight_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Flight value) {
        stmt.bindLong(1, value.getFlightId());
        stmt.bindLong(2, value.getProfile_id());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDay());
        stmt.bindLong(7, value.getFlightOfDay());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnded() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // Position 10 fills the WHERE clause with the same id as position 1, so the matched row
        // keeps its key; a Flight whose id matches no row changes nothing and raises no error.
        stmt.bindLong(10, value.getFlightId());
      }
    };
  }

  @Override
  public void insertFlight(final Flight flight) {
    // This is a blocking write, and the call fails at once if it is made inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlight.insert(flight);
      // The transaction is marked successful only after the insert returns; if it throws, for
      // example on an ABORT conflict, endTransaction in the finally rolls it back and the
      // exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFlight(final Flight flight) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but it is discarded here, so the caller cannot
      // tell whether any row matched.
      __deletionAdapterOfFlight.handle(flight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFlight(final Flight flight) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-roll-back pattern as insertFlight, and the affected-row count is dropped
      // here too.
      __updateAdapterOfFlight.handle(flight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Flight>> listAll() {
    // The statement is kept for the whole lifetime of the LiveData because call() reruns it on
    // every refresh, so it is released only in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flights ORDER BY flight_id DESC", 0);
    // Observers receive a freshly built list each time the flights table is reported changed;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"flights"}, false, new Callable<List<Flight>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Flight> call() throws Exception {
        // No cancellation signal is passed, so a running query cannot be cut short.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the loop; a missing column throws here
          // instead of yielding -1 and misreading rows later.
          final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfFlightOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_of_day");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
          // The list is presized to the row count, and an empty table gives an empty list, never
          // null. Rows arrive newest id first, e.g. ids 9, 4, 1.
          final List<Flight> _result = new ArrayList<Flight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Flight _item;
            final int _tmpFlightId;
            _tmpFlightId = _cursor.getInt(_cursorIndexOfFlightId);
            final int _tmpProfile_id;
            _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpFlight_of_day;
            _tmpFlight_of_day = _cursor.getInt(_cursorIndexOfFlightOfDay);
            final boolean _tmpIs_active;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIs_active = __boolConverter.toBool(_tmp);
            final boolean _tmpEnded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnded);
            _tmpEnded = __boolConverter.toBool(_tmp_1);
            // The arguments must follow the order of the Flight constructor; swapping two int
            // fields would still compile but put values in the wrong fields.
            _item = new Flight(_tmpFlightId,_tmpProfile_id,_tmpUserId,_tmpYear,_tmpMonth,_tmpDay,_tmpFlight_of_day,_tmpIs_active,_tmpEnded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays open for the next refresh.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flight getLastActive(final int userId) {
    // This picks the highest flight_id among active rows for userId: with active rows 3 and 7 for
    // user 5, getLastActive(5) returns flight 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flights WHERE is_active = 1 AND user_id = ? ORDER BY flight_id DESC LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfFlightOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_of_day");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
      final Flight _result;
      // With no row, the user has no active flight, and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpFlightId;
        _tmpFlightId = _cursor.getInt(_cursorIndexOfFlightId);
        final int _tmpProfile_id;
        _tmpProfile_id = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpFlight_of_day;
        _tmpFlight_of_day = _cursor.getInt(_cursorIndexOfFlightOfDay);
        final boolean _tmpIs_active;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIs_active = __boolConverter.toBool(_tmp);
        final boolean _tmpEnded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnded);
        _tmpEnded = __boolConverter.toBool(_tmp_1);
        _result = new Flight(_tmpFlightId,_tmpProfile_id,_tmpUserId,_tmpYear,_tmpMonth,_tmpDay,_tmpFlight_of_day,_tmpIs_active,_tmpEnded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so the pooled statement is returned as soon as the cursor closes, on
      // success or failure alike.
      _statement.release();
    }
  }

  @Override
  public int getDailyFlightCount(final int year, final int month, final int day) {
    // It counts rows for all users that match the three date parts, bound at positions 1 to 3 in
    // year, month, day order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM flights WHERE year = ? AND month = ? AND day = ?", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields one row, so no matching flights gives 0 from that
      // row. The else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
