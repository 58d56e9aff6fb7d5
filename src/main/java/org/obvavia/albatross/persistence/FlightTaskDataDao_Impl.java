package org.obvavia.albatross.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import n.t.b;
import n.t.c;
import n.t.i;
import n.t.k;
import n.v.a.f;
import n.v.a.g.e;

import org.obvavia.albatross.flight.MapEntity;

/**
 * Implements FlightTaskDataDao over the `flight_tasks` table. Penalty zones are stored as one JSON
 * text column, converted by PenaltyZoneListConverter.
 */
@SuppressWarnings("unchecked")
public final class FlightTaskDataDao_Impl implements FlightTaskDataDao {
  private final i __db;

  private final c<FlightTaskData> __insertionAdapterOfFlightTaskData;

  private final b<FlightTaskData> __deletionAdapterOfFlightTaskData;

  private final b<FlightTaskData> __updateAdapterOfFlightTaskData;

  private final PenaltyZoneListConverter __penaltyZoneListConverter = new PenaltyZoneListConverter();

  private final BoolConverter __boolConverter = new BoolConverter();

  public FlightTaskDataDao_Impl(i __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightTaskData = new c<FlightTaskData>(__db) {
      @Override
      public String createQuery() {
        // A task id of 0 becomes NULL through nullif, so SQLite picks a new id. Any other id is
        // inserted as given and aborts on a duplicate.
        return "INSERT OR ABORT INTO `flight_tasks` (`flight_task_id`,`task_name`,`origin_lat`,`origin_lon`,`direction`,`height`,`length`,`duration_minutes`,`selected`,`elevation`,`penalty_zones`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f stmt, FlightTaskData value) {
        ((e) stmt).e.bindLong(1, value.getFlightTaskId());
        // A null task name is stored as SQL NULL rather than failing in bindString.
        if (value.getTaskName() == null) {
          ((e) stmt).e.bindNull(2);
        } else {
          ((e) stmt).e.bindString(2, value.getTaskName());
        }
        ((e) stmt).e.bindDouble(3, value.getOriginLat());
        ((e) stmt).e.bindDouble(4, value.getOriginLon());
        ((e) stmt).e.bindDouble(5, value.getDirection());
        ((e) stmt).e.bindLong(6, value.getHeight());
        ((e) stmt).e.bindLong(7, value.getTaskLength());
        ((e) stmt).e.bindLong(8, value.getDurationMinutes());
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        ((e) stmt).e.bindLong(9, _tmp);
        ((e) stmt).e.bindLong(10, value.getElevation());
        final String _tmp_1;
        // The zone list is serialized before binding. A null result from the converter is stored
        // as NULL in `penalty_zones`.
        _tmp_1 = __penaltyZoneListConverter.toPenaltyZoneListJSON(value.getPenaltyZones());
        if (_tmp_1 == null) {
          ((e) stmt).e.bindNull(11);
        } else {
          ((e) stmt).e.bindString(11, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfFlightTaskData = new b<FlightTaskData>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on flight_task_id alone, and a missing id deletes nothing.
        return "DELETE FROM `flight_tasks` WHERE `flight_task_id` = ?";
      }

      @Override
      public void bind(f stmt, FlightTaskData value) {
        ((e) stmt).e.bindLong(1, value.getFlightTaskId());
      }
    };
    this.__updateAdapterOfFlightTaskData = new b<FlightTaskData>(__db) {
      @Override
      public String createQuery() {
        // flight_task_id is both set and matched, so its value in parameter 12 decides the target
        // row and it keeps its id.
        return "UPDATE OR ABORT `flight_tasks` SET `flight_task_id` = ?,`task_name` = ?,`origin_lat` = ?,`origin_lon` = ?,`direction` = ?,`height` = ?,`length` = ?,`duration_minutes` = ?,`selected` = ?,`elevation` = ?,`penalty_zones` = ? WHERE `flight_task_id` = ?";
      }

      @Override
      public void bind(f stmt, FlightTaskData value) {
        ((e) stmt).e.bindLong(1, value.getFlightTaskId());
        if (value.getTaskName() == null) {
          ((e) stmt).e.bindNull(2);
        } else {
          ((e) stmt).e.bindString(2, value.getTaskName());
        }
        ((e) stmt).e.bindDouble(3, value.getOriginLat());
        ((e) stmt).e.bindDouble(4, value.getOriginLon());
        ((e) stmt).e.bindDouble(5, value.getDirection());
        ((e) stmt).e.bindLong(6, value.getHeight());
        ((e) stmt).e.bindLong(7, value.getTaskLength());
        ((e) stmt).e.bindLong(8, value.getDurationMinutes());
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        ((e) stmt).e.bindLong(9, _tmp);
        ((e) stmt).e.bindLong(10, value.getElevation());
        final String _tmp_1;
        _tmp_1 = __penaltyZoneListConverter.toPenaltyZoneListJSON(value.getPenaltyZones());
        if (_tmp_1 == null) {
          ((e) stmt).e.bindNull(11);
        } else {
          ((e) stmt).e.bindString(11, _tmp_1);
        }
        ((e) stmt).e.bindLong(12, value.getFlightTaskId());
      }
    };
  }

  /**
   * Runs the insert in its own transaction. An exception skips setTransactionSuccessful, so
   * endTransaction rolls back.
   */
  @Override
  public void insertTask(final FlightTaskData flightTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlightTaskData.insert(flightTask);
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
      __updateAdapterOfFlightTaskData.handle(flightTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Live list of all tasks, newest id first. It is recomputed whenever `flight_tasks` changes.
   */
  @Override
  public LiveData<List<FlightTaskData>> getList() {
    final k _statement = k.k("SELECT * from flight_tasks ORDER BY flight_task_id DESC", 0);
    // The observed table list must name `flight_tasks`. Otherwise edits to tasks won't reach
    // observers.
    return __db.getInvalidationTracker().b(new String[]{"flight_tasks"}, false, new Callable<List<FlightTaskData>>() {
      @Override
      public void finalize() {
        _statement.B();
      }

      @Override
      public List<FlightTaskData> call() throws Exception {
        final Cursor _cursor = n.t.q.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFlightTaskId = n.h.b.e.D(_cursor, "flight_task_id");
          final int _cursorIndexOfTaskName = n.h.b.e.D(_cursor, "task_name");
          final int _cursorIndexOfOriginLat = n.h.b.e.D(_cursor, "origin_lat");
          final int _cursorIndexOfOriginLon = n.h.b.e.D(_cursor, "origin_lon");
          final int _cursorIndexOfDirection = n.h.b.e.D(_cursor, "direction");
          final int _cursorIndexOfHeight = n.h.b.e.D(_cursor, "height");
          final int _cursorIndexOfTaskLength = n.h.b.e.D(_cursor, "length");
          final int _cursorIndexOfDurationMinutes = n.h.b.e.D(_cursor, "duration_minutes");
          final int _cursorIndexOfSelected = n.h.b.e.D(_cursor, "selected");
          final int _cursorIndexOfElevation = n.h.b.e.D(_cursor, "elevation");
          final int _cursorIndexOfPenaltyZones = n.h.b.e.D(_cursor, "penalty_zones");
          // Presized from the cursor count. No matching rows yields an empty list, not null.
          final List<FlightTaskData> _result = new ArrayList<FlightTaskData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlightTaskData _item;
            final int _tmpFlightTaskId;
            _tmpFlightTaskId = _cursor.getInt(_cursorIndexOfFlightTaskId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final float _tmpOriginLat;
            // The stored double is narrowed to float here to match FlightTaskData's constructor.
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
            // A NULL `penalty_zones` column hands null to the converter. Its result goes straight
            // into the entity.
            _tmpPenaltyZones = __penaltyZoneListConverter.toPenaltyZoneList(_tmp_1);
            _item = new FlightTaskData(_tmpFlightTaskId,_tmpTaskName,_tmpOriginLat,_tmpOriginLon,_tmpDirection,_tmpHeight,_tmpTaskLength,_tmpDurationMinutes,_tmpSelected,_tmpElevation,_tmpPenaltyZones);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Exact, case-sensitive per SQLite's default equality, match on task_name. Several tasks may
   * share a name, so a list is returned.
   */
  @Override
  public List<FlightTaskData> findByName(final String name) {
    final k _statement = k.k("SELECT * FROM flight_tasks WHERE task_name = ?", 1);
    int _argIndex = 1;
    // A null name is bound as NULL. `task_name = NULL` is never true in SQL, so this returns an
    // empty list rather than unnamed tasks.
    if (name == null) {
      _statement.s(_argIndex);
    } else {
      _statement.v(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = n.t.q.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightTaskId = n.h.b.e.D(_cursor, "flight_task_id");
      final int _cursorIndexOfTaskName = n.h.b.e.D(_cursor, "task_name");
      final int _cursorIndexOfOriginLat = n.h.b.e.D(_cursor, "origin_lat");
      final int _cursorIndexOfOriginLon = n.h.b.e.D(_cursor, "origin_lon");
      final int _cursorIndexOfDirection = n.h.b.e.D(_cursor, "direction");
      final int _cursorIndexOfHeight = n.h.b.e.D(_cursor, "height");
      final int _cursorIndexOfTaskLength = n.h.b.e.D(_cursor, "length");
      final int _cursorIndexOfDurationMinutes = n.h.b.e.D(_cursor, "duration_minutes");
      final int _cursorIndexOfSelected = n.h.b.e.D(_cursor, "selected");
      final int _cursorIndexOfElevation = n.h.b.e.D(_cursor, "elevation");
      final int _cursorIndexOfPenaltyZones = n.h.b.e.D(_cursor, "penalty_zones");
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
      _statement.B();
    }
  }

  /**
   * Loads one task by primary key. Returns null when no row has that id.
   */
  @Override
  public FlightTaskData getTaskById(final int id) {
    final k _statement = k.k("SELECT * FROM flight_tasks WHERE flight_task_id = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.m(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = n.t.q.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightTaskId = n.h.b.e.D(_cursor, "flight_task_id");
      final int _cursorIndexOfTaskName = n.h.b.e.D(_cursor, "task_name");
      final int _cursorIndexOfOriginLat = n.h.b.e.D(_cursor, "origin_lat");
      final int _cursorIndexOfOriginLon = n.h.b.e.D(_cursor, "origin_lon");
      final int _cursorIndexOfDirection = n.h.b.e.D(_cursor, "direction");
      final int _cursorIndexOfHeight = n.h.b.e.D(_cursor, "height");
      final int _cursorIndexOfTaskLength = n.h.b.e.D(_cursor, "length");
      final int _cursorIndexOfDurationMinutes = n.h.b.e.D(_cursor, "duration_minutes");
      final int _cursorIndexOfSelected = n.h.b.e.D(_cursor, "selected");
      final int _cursorIndexOfElevation = n.h.b.e.D(_cursor, "elevation");
      final int _cursorIndexOfPenaltyZones = n.h.b.e.D(_cursor, "penalty_zones");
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.B();
    }
  }

  /**
   * Returns the task with the highest id, which is usually the most recently inserted one when ids
   * come from nullif. Returns null on an empty table.
   */
  @Override
  public FlightTaskData getLast() {
    final k _statement = k.k("SELECT * FROM flight_tasks ORDER BY flight_task_id DESC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = n.t.q.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlightTaskId = n.h.b.e.D(_cursor, "flight_task_id");
      final int _cursorIndexOfTaskName = n.h.b.e.D(_cursor, "task_name");
      final int _cursorIndexOfOriginLat = n.h.b.e.D(_cursor, "origin_lat");
      final int _cursorIndexOfOriginLon = n.h.b.e.D(_cursor, "origin_lon");
      final int _cursorIndexOfDirection = n.h.b.e.D(_cursor, "direction");
      final int _cursorIndexOfHeight = n.h.b.e.D(_cursor, "height");
      final int _cursorIndexOfTaskLength = n.h.b.e.D(_cursor, "length");
      final int _cursorIndexOfDurationMinutes = n.h.b.e.D(_cursor, "duration_minutes");
      final int _cursorIndexOfSelected = n.h.b.e.D(_cursor, "selected");
      final int _cursorIndexOfElevation = n.h.b.e.D(_cursor, "elevation");
      final int _cursorIndexOfPenaltyZones = n.h.b.e.D(_cursor, "penalty_zones");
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it is released right after the cursor closes.
      _statement.B();
    }
  }
}
