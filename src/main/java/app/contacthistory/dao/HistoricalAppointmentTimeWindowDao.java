/*
 * Writes and reads the scheduled time window of a historical appointment. insert binds the start
 * time, end time and appointment id through a shared insertion adapter inside a transaction.
 * findByAppointmentId reads the first matching row back, turning the stored longs into Dates with
 * the same TypeConverters used on insert.
 */
package app.contacthistory.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.TypeConverters;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentScheduledTimeWindowDbModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoricalAppointmentTimeWindowDao implements HistoricalAppointmentTimeWindowRepository {
  public final RoomDatabase database;

  // Binds start time, end time and appointment id, in that order, to the three placeholders of the
  // INSERT OR REPLACE statement.
  public final EntityInsertionAdapter<HistoricalAppointmentScheduledTimeWindowDbModel> historicalAppointmentTimeWindowInsertionAdapter;

  public final TypeConverters converters = new TypeConverters();

  public HistoricalAppointmentTimeWindowDao(final RoomDatabase database) {
    this.database = database;
    this.historicalAppointmentTimeWindowInsertionAdapter = new EntityInsertionAdapter<HistoricalAppointmentScheduledTimeWindowDbModel>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key replaces the old one rather than
        // raising an error.
        return "INSERT OR REPLACE INTO `HistoricalAppointmentScheduledTimeWindowDbModel` (`scheduledStartTime`,`scheduledEndTime`,`appointmentId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoricalAppointmentScheduledTimeWindowDbModel entity) {
        // Both times are converted with dateToLong before binding, and the null check is on the
        // converted value.
        final Long _tmp = converters.dateToLong(entity.getScheduledStartTime());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        final Long _tmp_1 = converters.dateToLong(entity.getScheduledEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_1);
        }
        // appointmentId is read as a public field rather than through a getter, and the reader
        // below assigns it the same way.
        if (entity.appointmentId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.appointmentId);
        }
      }
    };
  }

  @Override
  public void insert(final HistoricalAppointmentScheduledTimeWindowDbModel appointment) {
    database.assertNotMainThread();
    // Even a single-row insert runs in its own transaction, which endTransaction rolls back if
    // insert throws.
    database.beginTransaction();
    try {
      historicalAppointmentTimeWindowInsertionAdapter.insert(appointment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public HistoricalAppointmentScheduledTimeWindowDbModel findByAppointmentId(final String appointmentId) {
    // There is no LIMIT here; if several rows share the id, only the first one the cursor returns
    // is mapped.
    final String _sql = "SELECT * FROM HistoricalAppointmentScheduledTimeWindowDbModel WHERE appointmentId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfScheduledStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartTime");
      final int _cursorIndexOfScheduledEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEndTime");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentId");
      final HistoricalAppointmentScheduledTimeWindowDbModel _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfScheduledStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfScheduledStartTime);
        }
        final Date _tmpScheduledStartTime = converters.longToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScheduledEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfScheduledEndTime);
        }
        final Date _tmpScheduledEndTime = converters.longToDate(_tmp_1);
        // The two times go through the constructor; the appointment id is filled in afterwards.
        _result = new HistoricalAppointmentScheduledTimeWindowDbModel(_tmpScheduledStartTime, _tmpScheduledEndTime);
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _result.appointmentId = null;
        } else {
          _result.appointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
      } else {
        // When no row matches, the method returns null, so callers must handle a missing window.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes; converters is built directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
