/*
 * Implements FlightTaskDataDao on top of Room, storing FlightTaskData objects in the flight_tasks
 * table. The constructor builds insert, delete and update adapters that share one database handle
 * and two converters. Penalty zone lists are turned into one string column through
 * PenaltyZoneListConverter, flags are written as 1 or 0, and float fields are bound as doubles.
 * Each write runs in its own transaction. getList returns LiveData that refreshes when
 * flight_tasks changes, while findByName, getTaskById and getLast each run one query and then
 * release their pooled statement.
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

import org.obvavia.albatross.flight.MapEntity;

@SuppressWarnings("unchecked")
public final class FlightTaskDataDao_Impl implements FlightTaskDataDao {
  /**
   * Database that all adapters and queries here use; it also provides transactions and the
   * invalidation tracker behind getList.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlightTaskData> __insertionAdapterOfFlightTaskData;

  private final EntityDeletionOrUpdateAdapter<FlightTaskData> __deletionAdapterOfFlightTaskData;

  private final EntityDeletionOrUpdateAdapter<FlightTaskData> __updateAdapterOfFlightTaskData;

  /**
   * Turns the penalty zone list into the single penalty_zones string and back, shared by both
   * writing adapters and all four read paths.
   */
  private final PenaltyZoneListConverter __penaltyZoneListConverter = new PenaltyZoneListConverter();

  /**
   * Used only when reading; writes turn the selected flag into 1/0 inline, so both sides must
   * agree.
   */
  private final BoolConverter __boolConverter = new BoolConverter();

  public FlightTaskDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightTaskData = new EntityInsertionAdapter<FlightTaskData>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns, eleven placeholders; nullif(?, 0) stores a task id of 0 as NULL so an
        // unsaved task is not written with key 0, and OR ABORT throws on a constraint conflict.
        return "INSERT OR ABORT INTO `flight_tasks` (`flight_task_id`,`task_name`,`origin_lat`,`origin_lon`,`direction`,`height`,`length`,`duration_minutes`,`selected`,`elevation`,`penalty_zones`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlightTaskData value) {
        stmt.bindLong(1, value.getFlightTaskId());
        // A null task name is bound as SQL NULL because Android's bindString rejects null.
        if (value.getTaskName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskName());
        }
        // The float getters are widened to double for binding; reading them back with getFloat
        // narrows them again, so values survive only at float precision.
        stmt.bindDouble(3, value.getOriginLat());
        stmt.bindDouble(4, value.getOriginLon());
        stmt.bindDouble(5, value.getDirection());
        stmt.bindLong(6, value.getHeight());
        // getTaskLength feeds the column named length, matching the read side's lookup of
        // "length".
        stmt.bindLong(7, value.getTaskLength());
        stmt.bindLong(8, value.getDurationMinutes());
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getElevation());
        final String _tmp_1;
        // If the converter returns null, position 11 is bound as SQL NULL; what it returns for an
        // empty or null list is decided inside the converter.
        _tmp_1 = __penaltyZoneListConverter.toPenaltyZoneListJSON(value.getPenaltyZones());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfFlightTaskData = new EntityDeletionOrUpdateAdapter<FlightTaskData>(__db) {
      @Override
      public String createQuery() {
        // Only the key picks the row, so other fields of the passed task are ignored; no match
        // deletes nothing.
        return "DELETE FROM `flight_tasks` WHERE `flight_task_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlightTaskData value) {
        stmt.bindLong(1, value.getFlightTaskId());
      }
    };
    this.__updateAdapterOfFlightTaskData = new EntityDeletionOrUpdateAdapter<FlightTaskData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `flight_tasks` SET `flight_task_id` = ?,`task_name` = ?,`origin_lat` = ?,`origin_lon` = ?,`direction` = ?,`height` = ?,`length` = ?,`duration_minutes` = ?,`selected` = ?,`elevation` = ?,`penalty_zones` = ? WHERE `flight_task_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlightTaskData value) {
        stmt.bindLong(1, value.getFlightTaskId());
        if (value.getTaskName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskName());
        }
        stmt.bindDouble(3, value.getOriginLat());
        stmt.bindDouble(4, value.getOriginLon());
        stmt.bindDouble(5, value.getDirection());
        stmt.bindLong(6, value.getHeight());
        stmt.bindLong(7, value.getTaskLength());
        stmt.bindLong(8, value.getDurationMinutes());
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getElevation());
        final String _tmp_1;
        // The zone list is converted again on every update, so the stored string is replaced as a
        // whole rather than merged.
        _tmp_1 = __penaltyZoneListConverter.toPenaltyZoneListJSON(value.getPenaltyZones());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Position 12 feeds the WHERE clause with the same id as position 1, so the row keeps its
        // key; an unknown id updates nothing and raises no error.
        stmt.bindLong(12, value.getFlightTaskId());
      }
    };
  }

  @Override
  public void insertTask(final FlightTaskData flightTask) {
    // This is a blocking write, and the call fails at once if made inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlightTaskData.insert(flightTask);
      // The commit is marked only after the insert returns; if it throws, endTransaction in the
      // finally rolls it back and the exception goes to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final FlightTaskData flightTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so callers cannot tell whether anything
      // matched.
      __deletionAdapterOfFlightTaskData.handle(flightTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(final FlightTaskData flightTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-roll-back pattern; the affected-row count is dropped here too.
      __updateAdapterOfFlightTaskData.handle(flightTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FlightTaskData>> getList() {
    // Tasks come back with the highest id first. The statement is kept across refreshes and
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from flight_tasks ORDER BY flight_task_id DESC", 0);
    // The LiveData reruns call() whenever the flight_tasks table is reported changed; false means
    // the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"flight_tasks"}, false, new Callable<List<FlightTaskData>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FlightTaskData> call() throws Exception {
        // No cancellation signal is passed, so a running query cannot be cut short.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once before the loop; a missing column throws instead of
          // returning -1.
          final int _cursorIndexOfFlightTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_task_id");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
          final int _cursorIndexOfOriginLat = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lat");
          final int _cursorIndexOfOriginLon = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lon");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfTaskLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfPenaltyZones = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_zones");
          // The list is presized to the row count, and no rows gives an empty list, never null.
          final List<FlightTaskData> _result = new ArrayList<FlightTaskData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlightTaskData _item;
            final int _tmpFlightTaskId;
            _tmpFlightTaskId = _cursor.getInt(_cursorIndexOfFlightTaskId);
            final String _tmpTaskName;
            // getString returns null for a NULL task_name, so a task saved without a name reads
            // back with a null name.
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final float _tmpOriginLat;
            _tmpOriginLat = _cursor.getFloat(_cursorIndexOfOriginLat);
            final float _tmpOriginLon;
            _tmpOriginLon = _cursor.getFloat(_cursorIndexOfOriginLon);
            final float _tmpDirection;
            _tmpDirection = _cursor.getFloat(_cursorIndexOfDirection);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final int _tmpTaskLength;
            _tmpTaskLength = _cursor.getInt(_cursorIndexOfTaskLength);
            final int _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = __boolConverter.toBool(_tmp);
            final int _tmpElevation;
            _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
            final List<MapEntity.PenaltyZone> _tmpPenaltyZones;
            final String _tmp_1;
            // The raw penalty_zones text, which may be null, goes to toPenaltyZoneList unchanged;
            // how null or unreadable text is handled depends on that converter.
            _tmp_1 = _cursor.getString(_cursorIndexOfPenaltyZones);
            _tmpPenaltyZones = __penaltyZoneListConverter.toPenaltyZoneList(_tmp_1);
            // The argument order must match the FlightTaskData constructor, and float and int
            // fields placed next to each other would still compile if swapped.
            _item = new FlightTaskData(_tmpFlightTaskId,_tmpTaskName,_tmpOriginLat,_tmpOriginLon,_tmpDirection,_tmpHeight,_tmpTaskLength,_tmpDurationMinutes,_tmpSelected,_tmpElevation,_tmpPenaltyZones);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays for the next refresh.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<FlightTaskData> findByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flight_tasks WHERE task_name = ?", 1);
    int _argIndex = 1;
    // A null name binds NULL, and task_name = NULL is never true in SQL, so findByName(null)
    // returns an empty list rather than the unnamed tasks.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // This is a blocking read, checked the same way as the writes, and it runs without a
    // cancellation signal.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_task_id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfOriginLat = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lat");
      final int _cursorIndexOfOriginLon = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lon");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTaskLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
      final int _cursorIndexOfPenaltyZones = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_zones");
      // Every matching row is returned, e.g. two tasks both named "Circuit" give a two-element
      // list; no match gives an empty list, not null.
      final List<FlightTaskData> _result = new ArrayList<FlightTaskData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlightTaskData _item;
        final int _tmpFlightTaskId;
        _tmpFlightTaskId = _cursor.getInt(_cursorIndexOfFlightTaskId);
        final String _tmpTaskName;
        _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        final float _tmpOriginLat;
        _tmpOriginLat = _cursor.getFloat(_cursorIndexOfOriginLat);
        final float _tmpOriginLon;
        _tmpOriginLon = _cursor.getFloat(_cursorIndexOfOriginLon);
        final float _tmpDirection;
        _tmpDirection = _cursor.getFloat(_cursorIndexOfDirection);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpTaskLength;
        _tmpTaskLength = _cursor.getInt(_cursorIndexOfTaskLength);
        final int _tmpDurationMinutes;
        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = __boolConverter.toBool(_tmp);
        final int _tmpElevation;
        _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
        final List<MapEntity.PenaltyZone> _tmpPenaltyZones;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPenaltyZones);
        _tmpPenaltyZones = __penaltyZoneListConverter.toPenaltyZoneList(_tmp_1);
        _item = new FlightTaskData(_tmpFlightTaskId,_tmpTaskName,_tmpOriginLat,_tmpOriginLon,_tmpDirection,_tmpHeight,_tmpTaskLength,_tmpDurationMinutes,_tmpSelected,_tmpElevation,_tmpPenaltyZones);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is returned to the pool only after the cursor is closed, whether mapping
      // succeeded or threw.
      _statement.release();
    }
  }

  @Override
  public FlightTaskData getTaskById(final int id) {
    // LIMIT 1 stops after the first row matching the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flight_tasks WHERE flight_task_id = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_task_id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfOriginLat = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lat");
      final int _cursorIndexOfOriginLon = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lon");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTaskLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
      final int _cursorIndexOfPenaltyZones = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_zones");
      final FlightTaskData _result;
      // An id with no row gives null, so callers must check before use.
      if(_cursor.moveToFirst()) {
        final int _tmpFlightTaskId;
        _tmpFlightTaskId = _cursor.getInt(_cursorIndexOfFlightTaskId);
        final String _tmpTaskName;
        _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        final float _tmpOriginLat;
        _tmpOriginLat = _cursor.getFloat(_cursorIndexOfOriginLat);
        final float _tmpOriginLon;
        _tmpOriginLon = _cursor.getFloat(_cursorIndexOfOriginLon);
        final float _tmpDirection;
        _tmpDirection = _cursor.getFloat(_cursorIndexOfDirection);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpTaskLength;
        _tmpTaskLength = _cursor.getInt(_cursorIndexOfTaskLength);
        final int _tmpDurationMinutes;
        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = __boolConverter.toBool(_tmp);
        final int _tmpElevation;
        _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
        final List<MapEntity.PenaltyZone> _tmpPenaltyZones;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPenaltyZones);
        _tmpPenaltyZones = __penaltyZoneListConverter.toPenaltyZoneList(_tmp_1);
        _result = new FlightTaskData(_tmpFlightTaskId,_tmpTaskName,_tmpOriginLat,_tmpOriginLon,_tmpDirection,_tmpHeight,_tmpTaskLength,_tmpDurationMinutes,_tmpSelected,_tmpElevation,_tmpPenaltyZones);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the pooled statement is released as soon as the cursor
      // closes.
      _statement.release();
    }
  }

  @Override
  public FlightTaskData getLast() {
    // With ids 2, 5 and 8 stored, this returns task 8; it ignores the selected flag and simply
    // takes the highest id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flight_tasks ORDER BY flight_task_id DESC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_task_id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfOriginLat = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lat");
      final int _cursorIndexOfOriginLon = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_lon");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTaskLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
      final int _cursorIndexOfPenaltyZones = CursorUtil.getColumnIndexOrThrow(_cursor, "penalty_zones");
      final FlightTaskData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpFlightTaskId;
        _tmpFlightTaskId = _cursor.getInt(_cursorIndexOfFlightTaskId);
        final String _tmpTaskName;
        _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        final float _tmpOriginLat;
        _tmpOriginLat = _cursor.getFloat(_cursorIndexOfOriginLat);
        final float _tmpOriginLon;
        _tmpOriginLon = _cursor.getFloat(_cursorIndexOfOriginLon);
        final float _tmpDirection;
        _tmpDirection = _cursor.getFloat(_cursorIndexOfDirection);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpTaskLength;
        _tmpTaskLength = _cursor.getInt(_cursorIndexOfTaskLength);
        final int _tmpDurationMinutes;
        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = __boolConverter.toBool(_tmp);
        final int _tmpElevation;
        _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
        final List<MapEntity.PenaltyZone> _tmpPenaltyZones;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPenaltyZones);
        _tmpPenaltyZones = __penaltyZoneListConverter.toPenaltyZoneList(_tmp_1);
        _result = new FlightTaskData(_tmpFlightTaskId,_tmpTaskName,_tmpOriginLat,_tmpOriginLon,_tmpDirection,_tmpHeight,_tmpTaskLength,_tmpDurationMinutes,_tmpSelected,_tmpElevation,_tmpPenaltyZones);
      } else {
        // An empty table gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor, on both the normal and the exception path.
      _statement.release();
    }
  }
}
