package app.attachments.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.attachments.model.LastSeenAttachmentForJobDbModel;

import java.util.Collections;
import java.util.List;

/**
 * Stores and loads LastSeenAttachmentForJobDbModel rows; an insert replaces the job's row.
 */
public final class LastSeenAttachmentDaoImpl implements LastSeenAttachmentDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LastSeenAttachmentForJobDbModel> __insertionAdapterOfLastSeenAttachmentForJobDbModel;

    public LastSeenAttachmentDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastSeenAttachmentForJobDbModel = new EntityInsertionAdapter<LastSeenAttachmentForJobDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LastSeenAttachmentForJobDbModel` (`jobId`,`attachmentDate`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LastSeenAttachmentForJobDbModel entity) {
                statement.bindString(1, entity.getJobId());
                statement.bindString(2, entity.getAttachmentDate());
            }
        };
    }

    @Override
    public void insert(final LastSeenAttachmentForJobDbModel lastSeen) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastSeenAttachmentForJobDbModel.insert(lastSeen);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public String findAttachmentDateByJobId(final String jobId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT attachmentDate FROM LastSeenAttachmentForJobDbModel WHERE jobId == ?", 1);
        if (jobId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jobId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                return _cursor.getString(0);
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
