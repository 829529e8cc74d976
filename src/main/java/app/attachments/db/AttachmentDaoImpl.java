package app.attachments.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.attachments.model.AttachmentDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stores and loads AttachmentDbModel rows. createdWhen is kept as epoch milliseconds. Inserts
 * replace a row with the same id; deleting a row also deletes its photos, note, signature and
 * documents (foreign keys with ON DELETE CASCADE).
 */
public final class AttachmentDaoImpl implements AttachmentDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AttachmentDbModel> __insertionAdapterOfAttachmentDbModel;

    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public final SharedSQLiteStatement __preparedStmtOfDeleteUnsynced;

    public AttachmentDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttachmentDbModel = new EntityInsertionAdapter<AttachmentDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AttachmentDbModel` (`id`,`job_id`,`visit_id`,`appointmentId`,`createdWhen`,`authorId`,`synced`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AttachmentDbModel entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getJobId());
                statement.bindString(3, entity.getVisitId());
                statement.bindString(4, entity.getAppointmentId());
                statement.bindLong(5, entity.getCreatedWhen().getTime());
                statement.bindLong(6, entity.getAuthorId());
                statement.bindLong(7, entity.getSynced() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM AttachmentDbModel WHERE id == ?";
            }
        };
        this.__preparedStmtOfDeleteUnsynced = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM AttachmentDbModel WHERE synced == 0";
            }
        };
    }

    @Override
    public void insert(final AttachmentDbModel attachment) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAttachmentDbModel.insert(attachment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public AttachmentDbModel findById(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AttachmentDbModel WHERE id == ?", 1);
        bindStringOrNull(_statement, 1, id);
        final List<AttachmentDbModel> _rows = query(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public List<AttachmentDbModel> findByJobId(final String jobId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AttachmentDbModel WHERE job_id == ?", 1);
        bindStringOrNull(_statement, 1, jobId);
        return query(_statement);
    }

    @Override
    public int countByJobId(final String jobId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AttachmentDbModel WHERE job_id == ?", 1);
        bindStringOrNull(_statement, 1, jobId);
        return count(_statement);
    }

    @Override
    public int countUnsynced() {
        return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AttachmentDbModel WHERE synced == 0", 0));
    }

    @Override
    public void delete(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteUnsynced() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnsynced.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUnsynced.release(_stmt);
        }
    }

    private static void bindStringOrNull(final RoomSQLiteQuery statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private int count(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private List<AttachmentDbModel> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentId");
            final int _cursorIndexOfCreatedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "createdWhen");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final List<AttachmentDbModel> _result = new ArrayList<AttachmentDbModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new AttachmentDbModel(
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfJobId),
                        _cursor.getString(_cursorIndexOfVisitId),
                        _cursor.getString(_cursorIndexOfAppointmentId),
                        new Date(_cursor.getLong(_cursorIndexOfCreatedWhen)),
                        _cursor.getInt(_cursorIndexOfAuthorId),
                        _cursor.getInt(_cursorIndexOfSynced) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed: the date is stored as a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
