package app.attachments.db;

import android.database.Cursor;

import com.telmera.fsdapp.framework.attachments.model.SignatureDbModel;

import java.util.Collections;
import java.util.List;

import o1.h_2;
import o1.i_2;
import o1.k0_2;
import o1.n0_2;
import s1.m_2;
import q1.a_2;
import q1.b_2;

/**
 * Stores and loads SignatureDbModel rows. Deletes match on localId only, and lookups go by
 * attachmentId.
 */
public final class SignatureDaoImpl implements SignatureDao {
    public final k0_2 __db;

    public final i_2<SignatureDbModel> __insertionAdapterOfSignatureDbModel;

    public final h_2<SignatureDbModel> __deletionAdapterOfSignatureDbModel;

    public SignatureDaoImpl(final k0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfSignatureDbModel = new i_2<SignatureDbModel>(__db) {
            @Override
            public String e() {
                // OR REPLACE overwrites a clashing row instead of failing. nullif(?, 0) stores a
                // localId of 0 as NULL, so 0 -> NULL and 3 -> 3.
                return "INSERT OR REPLACE INTO `SignatureDbModel` (`id`,`thumbnailUrl`,`fullsizeUrl`,`contactName`,`contactId`,`localId`,`attachmentId`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void i(final m_2 statement, final SignatureDbModel entity) {
                if (entity.getId() == null) {
                    statement.r(1);
                } else {
                    statement.f(1, entity.getId());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.r(2);
                } else {
                    statement.f(2, entity.getThumbnailUrl());
                }
                if (entity.getFullsizeUrl() == null) {
                    statement.r(3);
                } else {
                    statement.f(3, entity.getFullsizeUrl());
                }
                if (entity.getContactName() == null) {
                    statement.r(4);
                } else {
                    statement.f(4, entity.getContactName());
                }
                if (entity.getContactId() == null) {
                    statement.r(5);
                } else {
                    statement.f(5, entity.getContactId());
                }
                // localId is bound with no null branch. A value of 0 becomes NULL through the
                // SQL's nullif.
                statement.k(6, entity.getLocalId());
                if (entity.getAttachmentId() == null) {
                    statement.r(7);
                } else {
                    statement.f(7, entity.getAttachmentId());
                }
            }
        };
        this.__deletionAdapterOfSignatureDbModel = new h_2<SignatureDbModel>(__db) {
            @Override
            public String e() {
                // Only localId picks the row. The other fields of the entity are ignored.
                return "DELETE FROM `SignatureDbModel` WHERE `localId` = ?";
            }

            @Override
            public void i(final m_2 statement, final SignatureDbModel entity) {
                statement.k(1, entity.getLocalId());
            }
        };
    }

    @Override
    public void delete(final SignatureDbModel signature) {
        __db.d();
        __db.e();
        try {
            __deletionAdapterOfSignatureDbModel.j(signature);
            __db.A();
        } finally {
            __db.j();
        }
    }

    @Override
    public void insert(final SignatureDbModel photo) {
        __db.d();
        __db.e();
        try {
            // j() is in finally, so it runs even if the insert throws before A().
            __insertionAdapterOfSignatureDbModel.k(photo);
            __db.A();
        } finally {
            __db.j();
        }
    }

    @Override
    public SignatureDbModel getByAttachmentId(final String attachmentId) {
        // A null attachmentId matches nothing, because NULL never equals a value in SQL, so the
        // method returns null.
        final String _sql = "SELECT * FROM SignatureDbModel WHERE attachmentId == ?";
        final n0_2 _statement = n0_2.c(_sql, 1);
        int _argIndex = 1;
        if (attachmentId == null) {
            _statement.r(_argIndex);
        } else {
            _statement.f(_argIndex, attachmentId);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = a_2.e(_cursor, "id");
            final int _cursorIndexOfThumbnailUrl = a_2.e(_cursor, "thumbnailUrl");
            final int _cursorIndexOfFullsizeUrl = a_2.e(_cursor, "fullsizeUrl");
            final int _cursorIndexOfContactName = a_2.e(_cursor, "contactName");
            final int _cursorIndexOfContactId = a_2.e(_cursor, "contactId");
            final int _cursorIndexOfLocalId = a_2.e(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = a_2.e(_cursor, "attachmentId");
            final SignatureDbModel _result;
            // When several signatures share the attachmentId, only the first row is returned.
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
                _result = new SignatureDbModel(_tmpId,_tmpThumbnailUrl,_tmpFullsizeUrl,_tmpContactName,_tmpContactId);
                // localId and attachmentId are set after construction because the constructor does
                // not take them.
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
            _statement.m();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
