package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.ScheduledTimeWindowDbModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.database.migrations.DateConverter;

import o1.i_2;
import o1.k0_2;
import o1.n0_2;

import s1.m_2;

import q1.a_2;
import q1.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledTimeWindowDaoImpl implements ScheduledTimeWindowDao {
  // One converter instance handles both writing and reading, so dates round-trip through the same
  // mapping.
  public final DateConverter __dateConverter = new DateConverter();

  public final k0_2 __db;

  public final i_2<ScheduledTimeWindowDbModel> __insertionAdapterOfScheduledTimeWindowDbModel;

  public ScheduledTimeWindowDaoImpl(final k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledTimeWindowDbModel = new i_2<ScheduledTimeWindowDbModel>(__db) {
      @Override
      public String e() {
        // The id is bound without nullif, so an id of 0 is written as 0 rather than letting the
        // database pick one.
        return "INSERT OR REPLACE INTO `ScheduledTimeWindowDbModel` (`scheduledStartTime`,`scheduledEndTime`,`id`,`visitId`) VALUES (?,?,?,?)";
      }

      @Override
      public void i(final m_2 statement, final ScheduledTimeWindowDbModel entity) {
        // If the converter gives a null Long, the null branch is taken. Otherwise the long goes to
        // placeholder 1.
        final Long _tmp = __dateConverter.dateToLong(entity.getScheduledStartTime());
        if (_tmp == null) {
          statement.r(1);
        } else {
          statement.k(1, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToLong(entity.getScheduledEndTime());
        if (_tmp_1 == null) {
          statement.r(2);
        } else {
          statement.k(2, _tmp_1);
        }
        statement.k(3, entity.getId());
        if (entity.visitId == null) {
          statement.r(4);
        } else {
          statement.f(4, entity.visitId);
        }
      }
    };
  }

  @Override
  public void insertScheduledTimeWindow(final ScheduledTimeWindowDbModel scheduledTimeWindowDbModel) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfScheduledTimeWindowDbModel.k(scheduledTimeWindowDbModel);
      __db.A();
    } finally {
      __db.j();
    }
  }

  @Override
  public ScheduledTimeWindowDbModel getScheduledTimeWindowByVisitId(final String visitId) {
    // With LIMIT 1, only the first matching window is returned if a visit has several rows.
    final String _sql = "SELECT * FROM ScheduledTimeWindowDbModel WHERE visitId == ? LIMIT 1";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.r(_argIndex);
    } else {
      _statement.f(_argIndex, visitId);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScheduledStartTime = a_2.e(_cursor, "scheduledStartTime");
      final int _cursorIndexOfScheduledEndTime = a_2.e(_cursor, "scheduledEndTime");
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfVisitId = a_2.e(_cursor, "visitId");
      final ScheduledTimeWindowDbModel _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // A NULL column becomes a null Long, so the converter sees null rather than a number.
        if (_cursor.isNull(_cursorIndexOfScheduledStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfScheduledStartTime);
        }
        final Date _tmpScheduledStartTime = __dateConverter.longToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScheduledEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfScheduledEndTime);
        }
        final Date _tmpScheduledEndTime = __dateConverter.longToDate(_tmp_1);
        // id and visitId are set after construction because the constructor takes only the start
        // and end dates.
        _result = new ScheduledTimeWindowDbModel(_tmpScheduledStartTime,_tmpScheduledEndTime);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _result.visitId = null;
        } else {
          _result.visitId = _cursor.getString(_cursorIndexOfVisitId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Being in finally, the cursor is closed even if a column read throws.
      _cursor.close();
      _statement.m();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
