package app.attachments.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.attachments.model.NoteDbModel;

import java.util.Collections;
import java.util.List;

/**
 * Stores and loads NoteDbModel rows; an insert replaces the note with the same id.
 */
public final class NoteDaoImpl implements NoteDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<NoteDbModel> __insertionAdapterOfNoteDbModel;

    public NoteDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNoteDbModel = new EntityInsertionAdapter<NoteDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteDbModel` (`id`,`text`,`attachmentId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final NoteDbModel entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getText());
                statement.bindString(3, entity.getAttachmentId());
            }
        };
    }

    @Override
    public void insert(final NoteDbModel note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNoteDbModel.insert(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public NoteDbModel findByAttachmentId(final String attachmentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteDbModel WHERE attachmentId == ?", 1);
        if (attachmentId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, attachmentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
            if (_cursor.moveToFirst()) {
                final NoteDbModel _result = new NoteDbModel(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfText));
                _result.setAttachmentId(_cursor.getString(_cursorIndexOfAttachmentId));
                return _result;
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
