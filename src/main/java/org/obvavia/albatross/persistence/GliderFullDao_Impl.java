/*
 * Stores GliderFull records in the gliders table through Room and reads them back. Six nested
 * parts (glider info, servo, warnings, voice, graphics, vario) are turned into strings by one
 * GliderConverter on the way in and parsed back by the same converter on the way out. The
 * compensation flag and value are stored as integers. The constructor builds the insert, update
 * and delete statements once, and each write method then runs its statement in its own
 * transaction, while getAllGliders reads every row into a list. Every method first checks that it
 * is not being called inside a suspending transaction.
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

import java.util.ArrayList;
import java.util.List;

import org.obvavia.albatross.data.Glider;
import org.obvavia.albatross.data.GliderFull;
import org.obvavia.albatross.data.Graphics;
import org.obvavia.albatross.data.Servo;
import org.obvavia.albatross.data.VarioSC;
import org.obvavia.albatross.data.Voice;
import org.obvavia.albatross.data.Warnings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GliderFullDao_Impl implements GliderFullDao {
  // Database handle shared by every adapter, statement and query in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GliderFull> __insertionAdapterOfGliderFull;

  private final EntityDeletionOrUpdateAdapter<GliderFull> __updateAdapterOfGliderFull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGlider;

  // One converter instance serves both directions, so the string bind writes for a column is the
  // one getAllGliders parses back.
  private final GliderConverter __gliderConverter = new GliderConverter();

  public GliderFullDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for each insert; bind fills the nine placeholders in column order.
    this.__insertionAdapterOfGliderFull = new EntityInsertionAdapter<GliderFull>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object with id 0 is written with no
        // explicit id, while any other id is kept as given. With OR REPLACE, a row the new one
        // conflicts with is removed first, so inserting id 7 twice leaves one row 7 holding the
        // second values.
        return "INSERT OR REPLACE INTO `gliders` (`id`,`gliderInfo`,`servoInfo`,`warnings`,`voice`,`graphics`,`vario`,`electronicsCompensationEnabled`,`electronicsCompensation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GliderFull value) {
        stmt.bindLong(1, value.getId());
        // Each converted part follows the same rule: a null string from the converter is stored as
        // SQL NULL, anything else as text.
        final String _tmp;
        _tmp = __gliderConverter.toGliderJSON(value.getGliderInfo());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __gliderConverter.toServoJSON(value.getServoInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __gliderConverter.toWarningsJSON(value.getWarnings());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __gliderConverter.toVoiceJSON(value.getVoice());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __gliderConverter.toGraphicsJSON(value.getGraphics());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __gliderConverter.toVarioJSON(value.getVario());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final int _tmp_6;
        // The flag is stored as 1 or 0, and getAllGliders reads any nonzero value back as true.
        _tmp_6 = value.getElectronicsCompensationEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        // Bound as a long but read back with getShort, so only values from -32768 to 32767 come
        // back unchanged.
        stmt.bindLong(9, value.getElectronicsCompensation());
      }
    };
    this.__updateAdapterOfGliderFull = new EntityDeletionOrUpdateAdapter<GliderFull>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id and id is also rewritten, but both come from the same getId, so
        // an update never moves a row to another id. OR ABORT makes a constraint violation fail
        // the statement with an exception, and an id with no row updates nothing without error.
        return "UPDATE OR ABORT `gliders` SET `id` = ?,`gliderInfo` = ?,`servoInfo` = ?,`warnings` = ?,`voice` = ?,`graphics` = ?,`vario` = ?,`electronicsCompensationEnabled` = ?,`electronicsCompensation` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GliderFull value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __gliderConverter.toGliderJSON(value.getGliderInfo());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __gliderConverter.toServoJSON(value.getServoInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __gliderConverter.toWarningsJSON(value.getWarnings());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __gliderConverter.toVoiceJSON(value.getVoice());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __gliderConverter.toGraphicsJSON(value.getGraphics());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __gliderConverter.toVarioJSON(value.getVario());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getElectronicsCompensationEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        stmt.bindLong(9, value.getElectronicsCompensation());
        // Placeholder 10 is the WHERE key, and placeholders 1 to 9 mirror the insert binding.
        stmt.bindLong(10, value.getId());
      }
    };
    // A single statement reused across calls; every acquire must be paired with a release, as
    // deleteGlider does.
    this.__preparedStmtOfDeleteGlider = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gliders WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertGlider(final GliderFull gliderFull) {
    // setTransactionSuccessful is reached only if insert returns normally; otherwise
    // endTransaction in finally rolls the insert back and the exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGliderFull.insert(gliderFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGlider(final GliderFull gliderFull) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so callers cannot tell
      // whether the id existed.
      __updateAdapterOfGliderFull.handle(gliderFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGlider(final int gliderId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released only after it ends, so it
    // goes back to the pool even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGlider.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gliderId);
    __db.beginTransaction();
    try {
      // Deleting an id that has no row affects zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGlider.release(_stmt);
    }
  }

  @Override
  public List<GliderFull> getAllGliders() {
    final String _sql = "SELECT * from gliders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal and without a transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGliderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "gliderInfo");
      final int _cursorIndexOfServoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "servoInfo");
      final int _cursorIndexOfWarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "warnings");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfVario = CursorUtil.getColumnIndexOrThrow(_cursor, "vario");
      final int _cursorIndexOfElectronicsCompensationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicsCompensationEnabled");
      final int _cursorIndexOfElectronicsCompensation = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicsCompensation");
      // An empty table gives an empty list, never null, and with no ORDER BY the rows come in
      // whatever order SQLite returns.
      final List<GliderFull> _result = new ArrayList<GliderFull>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GliderFull _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Glider _tmpGliderInfo;
        final String _tmp;
        // A NULL column comes back from getString as null and is passed to the converter as is.
        _tmp = _cursor.getString(_cursorIndexOfGliderInfo);
        _tmpGliderInfo = __gliderConverter.toGlider(_tmp);
        final Servo _tmpServoInfo;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfServoInfo);
        _tmpServoInfo = __gliderConverter.toServo(_tmp_1);
        final Warnings _tmpWarnings;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfWarnings);
        _tmpWarnings = __gliderConverter.toWarning(_tmp_2);
        final Voice _tmpVoice;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVoice);
        _tmpVoice = __gliderConverter.toVoice(_tmp_3);
        final Graphics _tmpGraphics;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfGraphics);
        _tmpGraphics = __gliderConverter.toGraphics(_tmp_4);
        final VarioSC _tmpVario;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfVario);
        _tmpVario = __gliderConverter.toVario(_tmp_5);
        final boolean _tmpElectronicsCompensationEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfElectronicsCompensationEnabled);
        _tmpElectronicsCompensationEnabled = _tmp_6 != 0;
        final short _tmpElectronicsCompensation;
        _tmpElectronicsCompensation = _cursor.getShort(_cursorIndexOfElectronicsCompensation);
        _item = new GliderFull(_tmpId,_tmpGliderInfo,_tmpServoInfo,_tmpWarnings,_tmpVoice,_tmpGraphics,_tmpVario,_tmpElectronicsCompensationEnabled,_tmpElectronicsCompensation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when a converter throws partway
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
