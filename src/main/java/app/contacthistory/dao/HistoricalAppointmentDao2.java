/*
 * Stores and reads historical appointment rows in SQLite through a RoomDatabase. saveAll writes a
 * list through one insertion adapter inside a transaction. deleteByContactIds and getByContactIds
 * pick appointments through the HistoricalAppointmentContactDbModel link table by contact id, and
 * getById reads one row by appointment id. Date and integer-list fields cross into columns through
 * the shared TypeConverters instance, which the insert binder and both readers use in matching
 * pairs (dateToLong with longToDate, joinIntList with parseIntList). Every method checks that it
 * is off the main thread before it touches the database.
 */
package app.contacthistory.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.TypeConverters;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoricalAppointmentDao2 implements HistoricalAppointmentDao {
  // Every statement runs against this database, which also supplies the transactions, statement
  // compilation and the main-thread check used by each method.
  public final RoomDatabase database;

  // Built once in the constructor and reused by saveAll; it binds each entity into the INSERT OR
  // REPLACE statement below.
  public final EntityInsertionAdapter<HistoricalAppointmentDbModel> historicalAppointmentInsertionAdapter;

  // Converts Date and List<Integer> fields to column values and back. One instance serves both the
  // binder and the readers, so a change to its format changes reads and writes together.
  public final TypeConverters converters = new TypeConverters();

  public HistoricalAppointmentDao2(final RoomDatabase database) {
    this.database = database;
    // The anonymous adapter uses converters from the enclosing instance. Field initialisers run
    // before this constructor body, so converters is already set when bind is first called.
    this.historicalAppointmentInsertionAdapter = new EntityInsertionAdapter<HistoricalAppointmentDbModel>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique key replaces it
        // instead of raising an error. The eight placeholders are numbered 1 to 8 in this column
        // order, and bind must follow the same order.
        return "INSERT OR REPLACE INTO `HistoricalAppointmentDbModel` (`appointmentId`,`jobType`,`description`,`startTime`,`technicianIds`,`jobId`,`jobSequenceNumber`,`jobReference`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoricalAppointmentDbModel entity) {
        // Each nullable field gets an explicit bindNull branch, so a null value is stored as SQL
        // NULL.
        if (entity.getAppointmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppointmentId());
        }
        if (entity.getJobType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJobType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // The start time goes through dateToLong first. The null check applies to the converted
        // value, so whatever the converter maps to null is stored as NULL.
        final Long _tmp = converters.dateToLong(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Technician ids are stored in one text column. joinIntList builds that string, and
        // parseIntList in the readers turns it back into a list.
        final String _tmp_1 = converters.joinIntList(entity.getTechnicianIds());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getJobId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJobId());
        }
        // Unlike the other fields, the sequence number has no null branch and is always bound as a
        // number.
        statement.bindLong(7, entity.getJobSequenceNumber());
        if (entity.getJobReference() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getJobReference());
        }
      }
    };
  }

  @Override
  public void saveAll(final List<HistoricalAppointmentDbModel> appointments) {
    // Throws if called on the main thread, so callers must run this on a background thread.
    database.assertNotMainThread();
    // One transaction covers the whole list: either every appointment is written or, if insert
    // throws, none are.
    database.beginTransaction();
    try {
      historicalAppointmentInsertionAdapter.insert(appointments);
      database.setTransactionSuccessful();
    } finally {
      // This runs even on failure. If setTransactionSuccessful was not reached, the transaction is
      // rolled back.
      database.endTransaction();
    }
  }

  @Override
  public void deleteByContactIds(final List<String> contactIds) {
    database.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Appointments are matched through the contact link table, so any appointment linked to at
    // least one of the given contact ids is deleted. The link rows themselves are not touched by
    // this statement.
    _stringBuilder.append("DELETE FROM HistoricalAppointmentDbModel where appointmentId IN (SELECT DISTINCT appointmentId FROM HistoricalAppointmentContactDbModel WHERE contactId IN (");
    final int _inputSize = contactIds.size();
    // There is one placeholder per contact id, so the SQL text depends on the list size. For three
    // ids the tail reads IN (?,?,?)).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Binding indexes start at 1 and follow list order; a null id is bound as NULL.
    for (String _item : contactIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside it.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<HistoricalAppointmentDbModel> getByContactIds(final List<String> contactIds, final int offset,
      final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LIMIT ?,? sits inside the subquery, so offset and limit page through the matched
    // appointment ids. The outer ORDER BY startTime DESC then sorts the selected rows.
    _stringBuilder.append("SELECT * FROM HistoricalAppointmentDbModel where appointmentId IN (SELECT DISTINCT appointmentId FROM HistoricalAppointmentContactDbModel WHERE contactId IN (");
    final int _inputSize = contactIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY startTime DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count is the contact ids plus offset and limit. For ids [a, b, c], the ids take
    // indexes 1 to 3, offset goes to 4 and limit to 5, so _argCount is 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : contactIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    database.assertNotMainThread();
    // Runs the query with a null cancellation signal. The cursor must be closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order from SELECT * does not matter. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTechnicianIds = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianIds");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jobSequenceNumber");
      final int _cursorIndexOfJobReference = CursorUtil.getColumnIndexOrThrow(_cursor, "jobReference");
      // Presized to the cursor's row count. When nothing matches, the result is an empty list, not
      // null.
      final List<HistoricalAppointmentDbModel> _result = new ArrayList<HistoricalAppointmentDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
        // The appointment id goes through the constructor; every other column goes through a
        // setter.
        final HistoricalAppointmentDbModel _item_1 = new HistoricalAppointmentDbModel(_tmpAppointmentId);
        final String _tmpJobType;
        if (_cursor.isNull(_cursorIndexOfJobType)) {
          _tmpJobType = null;
        } else {
          _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        }
        _item_1.setJobType(_tmpJobType);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Date _tmp_1 = converters.longToDate(_tmp);
        _item_1.setStartTime(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTechnicianIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTechnicianIds);
        }
        final List<Integer> _tmp_3 = converters.parseIntList(_tmp_2);
        _item_1.setTechnicianIds(_tmp_3);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item_1.setJobId(_tmpJobId);
        final int _tmpJobSequenceNumber;
        _tmpJobSequenceNumber = _cursor.getInt(_cursorIndexOfJobSequenceNumber);
        _item_1.setJobSequenceNumber(_tmpJobSequenceNumber);
        final String _tmpJobReference;
        if (_cursor.isNull(_cursorIndexOfJobReference)) {
          _tmpJobReference = null;
        } else {
          _tmpJobReference = _cursor.getString(_cursorIndexOfJobReference);
        }
        _item_1.setJobReference(_tmpJobReference);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both return and exception. release
      // hands the RoomSQLiteQuery back for reuse, so _statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoricalAppointmentDbModel getById(final String appointmentId) {
    // LIMIT 1 and moveToFirst mean at most one row is read. When no appointment has this id, the
    // method returns null rather than throwing.
    final String _sql = "SELECT * FROM HistoricalAppointmentDbModel where appointmentId == ? LIMIT 1";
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
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTechnicianIds = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianIds");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jobSequenceNumber");
      final int _cursorIndexOfJobReference = CursorUtil.getColumnIndexOrThrow(_cursor, "jobReference");
      final HistoricalAppointmentDbModel _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
        _result = new HistoricalAppointmentDbModel(_tmpAppointmentId);
        final String _tmpJobType;
        if (_cursor.isNull(_cursorIndexOfJobType)) {
          _tmpJobType = null;
        } else {
          _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        }
        _result.setJobType(_tmpJobType);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Date _tmp_1 = converters.longToDate(_tmp);
        _result.setStartTime(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTechnicianIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTechnicianIds);
        }
        final List<Integer> _tmp_3 = converters.parseIntList(_tmp_2);
        _result.setTechnicianIds(_tmp_3);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _result.setJobId(_tmpJobId);
        final int _tmpJobSequenceNumber;
        _tmpJobSequenceNumber = _cursor.getInt(_cursorIndexOfJobSequenceNumber);
        _result.setJobSequenceNumber(_tmpJobSequenceNumber);
        final String _tmpJobReference;
        if (_cursor.isNull(_cursorIndexOfJobReference)) {
          _tmpJobReference = null;
        } else {
          _tmpJobReference = _cursor.getString(_cursorIndexOfJobReference);
        }
        _result.setJobReference(_tmpJobReference);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes; converters is built directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
