package app.attachments.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.attachments.model.DocumentDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores and loads DocumentDbModel rows. As for photos, a localId of 0 is stored as NULL so the
 * database gives the row a new one.
 */
public final class DocumentDaoImpl implements DocumentDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DocumentDbModel> __insertionAdapterOfDocumentDbModel;

    public DocumentDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDocumentDbModel = new EntityInsertionAdapter<DocumentDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DocumentDbModel` (`id`,`documentUrl`,`fileName`,`order`,`size`,`mimeType`,`localId`,`attachmentId`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DocumentDbModel entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getDocumentUrl());
                if (entity.getFileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFileName());
                }
                statement.bindLong(4, entity.getOrder());
                statement.bindLong(5, entity.getSize());
                if (entity.getMimeType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMimeType());
                }
                statement.bindLong(7, entity.getLocalId());
                statement.bindString(8, entity.getAttachmentId());
            }
        };
    }

    @Override
    public void insert(final DocumentDbModel document) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDocumentDbModel.insert(document);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DocumentDbModel> findByAttachmentId(final String attachmentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentDbModel WHERE attachmentId == ?", 1);
        if (attachmentId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, attachmentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "documentUrl");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
            final List<DocumentDbModel> _result = new ArrayList<DocumentDbModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DocumentDbModel _item = new DocumentDbModel(
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfDocumentUrl),
                        _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName),
                        _cursor.getInt(_cursorIndexOfOrder),
                        _cursor.getInt(_cursorIndexOfSize),
                        _cursor.isNull(_cursorIndexOfMimeType) ? null : _cursor.getString(_cursorIndexOfMimeType));
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                _item.setAttachmentId(_cursor.getString(_cursorIndexOfAttachmentId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
