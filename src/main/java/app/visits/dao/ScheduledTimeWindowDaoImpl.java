/*
 * Implements ScheduledTimeWindowDao on a RoomDatabase and stores the start and end Dates as
 * integers. A TypeConverters instance turns each Date into a Long on insert and back into a Date
 * on read. SQL NULL stands for a null Long in both directions. Inserts run in a transaction
 * through an INSERT OR REPLACE adapter. The lookup reads at most one row for a visit id and closes
 * its cursor and pooled statement in every case.
 */
package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.ScheduledTimeWindowDbModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.database.migrations.TypeConverters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledTimeWindowDaoImpl implements ScheduledTimeWindowDao {
  // The insertion adapter and the query share one converter instance, so both directions use the
  // same Date-to-Long mapping.
  public final TypeConverters __dateConverter = new TypeConverters();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ScheduledTimeWindowDbModel> __insertionAdapterOfScheduledTimeWindowDbModel;

  public ScheduledTimeWindowDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledTimeWindowDbModel = new EntityInsertionAdapter<ScheduledTimeWindowDbModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so it is not left for SQLite to assign, and a
        // conflicting row is replaced.
        return "INSERT OR REPLACE INTO `ScheduledTimeWindowDbModel` (`scheduledStartTime`,`scheduledEndTime`,`id`,`visitId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ScheduledTimeWindowDbModel entity) {
        // The converter may return null, for example for a missing start time. That case is stored
        // as SQL NULL instead of being unboxed into a long.
        final Long _tmp = __dateConverter.dateToLong(entity.getScheduledStartTime());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToLong(entity.getScheduledEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_1);
        }
        statement.bindLong(3, entity.getId());
        if (entity.visitId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.visitId);
        }
      }
    };
  }

  @Override
  public void insertScheduledTimeWindow(final ScheduledTimeWindowDbModel scheduledTimeWindowDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduledTimeWindowDbModel.insert(scheduledTimeWindowDbModel);
      __db.setTransactionSuccessful();
    } finally {
      // If insert threw before setTransactionSuccessful, ending the transaction here rolls the
      // write back.
      __db.endTransaction();
    }
  }

  @Override
  public ScheduledTimeWindowDbModel getScheduledTimeWindowByVisitId(final String visitId) {
    // LIMIT 1 means that if several windows share a visit id, only the first row returned is used.
    // A null visitId matches nothing and gives null.
    final String _sql = "SELECT * FROM ScheduledTimeWindowDbModel WHERE visitId == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScheduledStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartTime");
      final int _cursorIndexOfScheduledEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEndTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final ScheduledTimeWindowDbModel _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // getLong cannot signal NULL, so a NULL column must be turned into a null Long explicitly
        // before conversion.
        if (_cursor.isNull(_cursorIndexOfScheduledStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfScheduledStartTime);
        }
        // The converter receives the Long, which may be null, and produces the Date the model
        // holds.
        final Date _tmpScheduledStartTime = __dateConverter.longToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScheduledEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfScheduledEndTime);
        }
        final Date _tmpScheduledEndTime = __dateConverter.longToDate(_tmp_1);
        // Only the two dates go through the constructor, and id and visitId are assigned next.
        _result = new ScheduledTimeWindowDbModel(_tmpScheduledStartTime,_tmpScheduledEndTime);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _result.visitId = null;
        } else {
          _result.visitId = _cursor.getString(_cursorIndexOfVisitId);
        }
      } else {
        // When no window exists for the visit, the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
