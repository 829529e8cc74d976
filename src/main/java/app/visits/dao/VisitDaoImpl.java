package app.visits.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.visits.model.VisitDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.database.migrations.TypeConverters;

/**
 * The VisitDbModel table (FsdDatabase_Impl holds its schema). Dates are stored as epoch
 * milliseconds and technician ids as comma-separated text; the time window, address and contacts
 * live in their own tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDaoImpl implements VisitDao {
    private final RoomDatabase __db;

    private final TypeConverters __converters = new TypeConverters();

    private final EntityInsertionAdapter<VisitDbModel> __insertionAdapterOfVisitDbModel;

    private final SharedSQLiteStatement __deleteStatement;

    public VisitDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVisitDbModel = new EntityInsertionAdapter<VisitDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VisitDbModel` (`id`,`jobType`,`description`,`scheduledDate`,`dispatchTime`,`lastUpdated`,`technicianIds`,`acknowledgementState`,`status`,`jobId`,`appointmentId`,`jobSequenceNumber`,`jobReference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final VisitDbModel entity) {
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getJobType());
                bindString(statement, 3, entity.getDescription());
                bindDate(statement, 4, entity.getScheduledDate());
                bindDate(statement, 5, entity.getDispatchTime());
                bindDate(statement, 6, entity.getLastUpdated());
                bindString(statement, 7, __converters.joinIntList(entity.getTechnicianIds()));
                bindString(statement, 8, entity.getAcknowledgementState());
                bindString(statement, 9, entity.getStatus());
                bindString(statement, 10, entity.getJobId());
                bindString(statement, 11, entity.getAppointmentId());
                statement.bindLong(12, entity.getJobSequenceNumber());
                bindString(statement, 13, entity.getJobReference());
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM VisitDbModel WHERE id = ?";
            }
        };
    }

    private static void bindString(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private void bindDate(SupportSQLiteStatement statement, int index, Date value) {
        final Long millis = __converters.dateToLong(value);
        if (millis == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, millis);
        }
    }

    /**
     * No converter has to be handed to the database builder: this DAO keeps its own.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public void insertVisit(final VisitDbModel visitDbModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVisitDbModel.insert(visitDbModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<VisitDbModel> getVisitsBetween(final Date startDate, final Date endDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM VisitDbModel WHERE scheduledDate BETWEEN ? AND ? ORDER BY scheduledDate", 2);
        _statement.bindLong(1, startDate.getTime());
        _statement.bindLong(2, endDate.getTime());
        return queryVisits(_statement);
    }

    /**
     * Visits scheduled after the date.
     */
    @Override
    public List<VisitDbModel> getVisitsAfter(final Date fromDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM VisitDbModel WHERE scheduledDate > ? ORDER BY scheduledDate", 1);
        _statement.bindLong(1, fromDate.getTime());
        return queryVisits(_statement);
    }

    /**
     * Visits scheduled before the date.
     */
    @Override
    public List<VisitDbModel> getVisitsBefore(final Date fromDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM VisitDbModel WHERE scheduledDate < ? ORDER BY scheduledDate", 1);
        _statement.bindLong(1, fromDate.getTime());
        return queryVisits(_statement);
    }

    /**
     * Returns null when no visit has the id.
     */
    @Override
    public VisitDbModel getVisitById(final String visitId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VisitDbModel WHERE id = ? LIMIT 1", 1);
        bindString(_statement, 1, visitId);
        final List<VisitDbModel> visits = queryVisits(_statement);
        return visits.isEmpty() ? null : visits.get(0);
    }

    @Override
    public void delete(final String visitId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        bindString(_stmt, 1, visitId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteStatement.release(_stmt);
        }
    }

    @Override
    public int countVisitsById(final String id) {
        return count("SELECT COUNT(*) FROM VisitDbModel WHERE id = ?", id);
    }

    @Override
    public int countVisitsByJobReference(final String jobReference) {
        return count("SELECT COUNT(*) FROM VisitDbModel WHERE jobReference = ?", jobReference);
    }

    private int count(final String sql, final String value) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        bindString(_statement, 1, value);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the visit rows of the query, without their time window, address and contacts.
     */
    private List<VisitDbModel> queryVisits(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _jobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
            final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _scheduledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDate");
            final int _dispatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchTime");
            final int _lastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final int _technicianIds = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianIds");
            final int _acknowledgementState = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgementState");
            final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _jobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
            final int _appointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentId");
            final int _jobSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jobSequenceNumber");
            final int _jobReference = CursorUtil.getColumnIndexOrThrow(_cursor, "jobReference");
            final List<VisitDbModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VisitDbModel _item = new VisitDbModel(_cursor.getString(_id));
                _item.setJobType(_cursor.getString(_jobType));
                _item.setDescription(_cursor.isNull(_description) ? null : _cursor.getString(_description));
                _item.setScheduledDate(__converters.longToDate(_cursor.getLong(_scheduledDate)));
                _item.setDispatchTime(__converters.longToDate(_cursor.getLong(_dispatchTime)));
                _item.setLastUpdated(__converters.longToDate(_cursor.getLong(_lastUpdated)));
                _item.setTechnicianIds(__converters.parseIntList(_cursor.getString(_technicianIds)));
                _item.setAcknowledgementState(_cursor.getString(_acknowledgementState));
                _item.setStatus(_cursor.getString(_status));
                _item.setJobId(_cursor.getString(_jobId));
                _item.setAppointmentId(_cursor.getString(_appointmentId));
                _item.setJobSequenceNumber(_cursor.getInt(_jobSequenceNumber));
                _item.setJobReference(_cursor.getString(_jobReference));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
