package app.attachments.db;

import android.database.Cursor;

import com.telmera.fsdapp.framework.attachments.model.PhotoDbModel;

import java.util.ArrayList;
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
 * Stores and loads PhotoDbModel rows. Deletes match on localId only, and lookups go by id or by
 * attachmentId.
 */
public final class PhotoDaoImpl implements PhotoDao {
    public final k0_2 __db;

    public final i_2<PhotoDbModel> __insertionAdapterOfPhotoDbModel;

    public final h_2<PhotoDbModel> __deletionAdapterOfPhotoDbModel;

    public PhotoDaoImpl(final k0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhotoDbModel = new i_2<PhotoDbModel>(__db) {
            @Override
            public String e() {
                // OR REPLACE overwrites a row that clashes on a unique column instead of failing.
                // nullif(?, 0) stores a localId of 0 as NULL, so 0 -> NULL and 7 -> 7.
                return "INSERT OR REPLACE INTO `PhotoDbModel` (`id`,`thumbnailUrl`,`fullsizeUrl`,`order`,`synced`,`localId`,`attachmentId`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void i(final m_2 statement, final PhotoDbModel entity) {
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
                if (entity.getOrder() == null) {
                    statement.r(4);
                } else {
                    statement.k(4, entity.getOrder());
                }
                // The boolean is stored as an integer, so true -> 1 and false -> 0.
                final int _tmp = entity.getSynced() ? 1 : 0;
                statement.k(5, _tmp);
                // localId is bound with no null branch. A value of 0 is turned into NULL by the
                // nullif in the SQL above.
                statement.k(6, entity.getLocalId());
                if (entity.getAttachmentId() == null) {
                    statement.r(7);
                } else {
                    statement.f(7, entity.getAttachmentId());
                }
            }
        };
        this.__deletionAdapterOfPhotoDbModel = new h_2<PhotoDbModel>(__db) {
            @Override
            public String e() {
                // Only localId picks the row. The other fields of the given entity play no part.
                return "DELETE FROM `PhotoDbModel` WHERE `localId` = ?";
            }

            @Override
            public void i(final m_2 statement, final PhotoDbModel entity) {
                statement.k(1, entity.getLocalId());
            }
        };
    }

    @Override
    public void insert(final PhotoDbModel photo) {
        __db.d();
        __db.e();
        try {
            // j() sits in finally, so it runs even when the write throws and A() is skipped.
            __insertionAdapterOfPhotoDbModel.k(photo);
            __db.A();
        } finally {
            __db.j();
        }
    }

    @Override
    public void delete(final PhotoDbModel photo) {
        __db.d();
        __db.e();
        try {
            __deletionAdapterOfPhotoDbModel.j(photo);
            __db.A();
        } finally {
            __db.j();
        }
    }

    @Override
    public PhotoDbModel findById(final String id) {
        // SQL equality with NULL is never true, so a null id matches no row and the method returns
        // null.
        final String _sql = "SELECT * FROM PhotoDbModel WHERE id == ?";
        final n0_2 _statement = n0_2.c(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.r(_argIndex);
        } else {
            _statement.f(_argIndex, id);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = a_2.e(_cursor, "id");
            final int _cursorIndexOfThumbnailUrl = a_2.e(_cursor, "thumbnailUrl");
            final int _cursorIndexOfFullsizeUrl = a_2.e(_cursor, "fullsizeUrl");
            final int _cursorIndexOfOrder = a_2.e(_cursor, "order");
            final int _cursorIndexOfSynced = a_2.e(_cursor, "synced");
            final int _cursorIndexOfLocalId = a_2.e(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = a_2.e(_cursor, "attachmentId");
            final PhotoDbModel _result;
            // Only the first matching row is used. Any further rows with the same id are ignored.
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
                final Integer _tmpOrder;
                // The NULL check keeps a missing order as null rather than turning it into a
                // number.
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                // Any non-zero value reads as true, so 1 -> true and 0 -> false.
                _tmpSynced = _tmp != 0;
                _result = new PhotoDbModel(_tmpId,_tmpThumbnailUrl,_tmpFullsizeUrl,_tmpOrder,_tmpSynced);
                // localId and attachmentId are not constructor arguments, so they are set after
                // construction.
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

    @Override
    public List<PhotoDbModel> findByAttachmentId(final String attachmentId) {
        // SQL equality with NULL is never true, so a null attachmentId gives an empty list, not
        // null.
        final String _sql = "SELECT * FROM PhotoDbModel WHERE attachmentId == ?";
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
            final int _cursorIndexOfOrder = a_2.e(_cursor, "order");
            final int _cursorIndexOfSynced = a_2.e(_cursor, "synced");
            final int _cursorIndexOfLocalId = a_2.e(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = a_2.e(_cursor, "attachmentId");
            // The list is sized to the row count. No matching rows gives an empty list, never
            // null.
            final List<PhotoDbModel> _result = new ArrayList<PhotoDbModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhotoDbModel _item;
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
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp != 0;
                _item = new PhotoDbModel(_tmpId,_tmpThumbnailUrl,_tmpFullsizeUrl,_tmpOrder,_tmpSynced);
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                final String _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
                }
                _item.setAttachmentId(_tmpAttachmentId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.m();
        }
    }

    /**
     * No type converters are needed, since every column maps to a string, a number or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
