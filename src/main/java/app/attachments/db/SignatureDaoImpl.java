/*
 * Stores and reads signature rows in the SignatureDbModel table, using the RoomDatabase passed to
 * the constructor. The constructor builds an INSERT OR REPLACE adapter that binds seven columns
 * and a DELETE adapter keyed on localId. insert and delete run them inside a transaction of their
 * own. getByAttachmentId takes a pooled query, binds the attachment id and maps at most one row
 * back into a SignatureDbModel, using its five-argument constructor plus the localId and
 * attachmentId setters. Each DAO method first checks that it is not inside a suspending
 * transaction.
 */
package app.attachments.db;

import android.database.Cursor;

import com.telmera.fsdapp.framework.attachments.model.SignatureDbModel;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SignatureDaoImpl implements SignatureDao {
    /**
     * The one database used by both adapters and by the lookup query.
     */
    public final RoomDatabase __db;

    /**
     * Upsert statement built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<SignatureDbModel> __insertionAdapterOfSignatureDbModel;

    /**
     * Delete keyed on localId alone; no other field of the model takes part.
     */
    public final EntityDeletionOrUpdateAdapter<SignatureDbModel> __deletionAdapterOfSignatureDbModel;

    public SignatureDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSignatureDbModel = new EntityInsertionAdapter<SignatureDbModel>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 match the listed columns in order. nullif(?, 0) stores a
                // localId of 0 as NULL. OR REPLACE swaps out any existing row that clashes on a
                // unique constraint.
                return "INSERT OR REPLACE INTO `SignatureDbModel` (`id`,`thumbnailUrl`,`fullsizeUrl`,`contactName`,`contactId`,`localId`,`attachmentId`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SignatureDbModel entity) {
                // Every String field goes through the same check, because bindString does not take
                // null; a missing value is bound as SQL NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getThumbnailUrl());
                }
                if (entity.getFullsizeUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullsizeUrl());
                }
                if (entity.getContactName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContactName());
                }
                if (entity.getContactId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContactId());
                }
                // The primitive localId needs no null check. A value of 0 becomes NULL through the
                // nullif in the statement.
                statement.bindLong(6, entity.getLocalId());
                if (entity.getAttachmentId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAttachmentId());
                }
            }
        };
        this.__deletionAdapterOfSignatureDbModel = new EntityDeletionOrUpdateAdapter<SignatureDbModel>(__db) {
            @Override
            public String createQuery() {
                // Only rows whose localId equals the model's are removed. With no match, nothing
                // changes.
                return "DELETE FROM `SignatureDbModel` WHERE `localId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SignatureDbModel entity) {
                // Binds the single placeholder from localId; every other field of the signature is
                // ignored.
                statement.bindLong(1, entity.getLocalId());
            }
        };
    }

    @Override
    public void delete(final SignatureDbModel signature) {
        // Throws when called from inside a suspending transaction, before any transaction is
        // opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The deleted-row count that handle() returns is discarded.
            __deletionAdapterOfSignatureDbModel.handle(signature);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SignatureDbModel photo) {
        // Same guard as delete, so the blocking insert never runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // endTransaction() is in finally, so it runs even if the insert throws before
            // setTransactionSuccessful().
            __insertionAdapterOfSignatureDbModel.insert(photo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SignatureDbModel getByAttachmentId(final String attachmentId) {
        // Binding null here makes the condition "attachmentId == NULL", which never holds, so the
        // method returns null.
        final String _sql = "SELECT * FROM SignatureDbModel WHERE attachmentId == ?";
        // Pooled query with one argument slot. It is released in the finally block after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (attachmentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, attachmentId);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is closed in finally, so it is freed even when reading a column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All seven column indexes are resolved by name before the first row is read. A
            // missing column throws right away.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfFullsizeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsizeUrl");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
            final SignatureDbModel _result;
            // Only the first matching row is mapped. With several signatures for one attachment
            // id, the rest are not returned.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpFullsizeUrl;
                if (_cursor.isNull(_cursorIndexOfFullsizeUrl)) {
                    _tmpFullsizeUrl = null;
                } else {
                    _tmpFullsizeUrl = _cursor.getString(_cursorIndexOfFullsizeUrl);
                }
                final String _tmpContactName;
                if (_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                }
                final String _tmpContactId;
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                    _tmpContactId = null;
                } else {
                    _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
                }
                // contactName and contactId keep null when their columns are NULL. localId and
                // attachmentId are set after construction.
                _result = new SignatureDbModel(_tmpId,_tmpThumbnailUrl,_tmpFullsizeUrl,_tmpContactName,_tmpContactId);
                _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                final String _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
                }
                _result.setAttachmentId(_tmpAttachmentId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed: all columns map to Strings or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
