package app.featureflags;

import android.database.Cursor;

import com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel;

import java.util.Collections;
import java.util.List;

import o1.i_2;
import o1.k0_2;
import o1.n0_2;

import q1.a_2;
import q1.b_2;

import s1.m_2;

public final class FeatureDbDaoImpl implements FeatureDbDao {

    public final k0_2 database;

    public final i_2<FeatureDbModel> insertionAdapter;

    public FeatureDbDaoImpl(k0_2 database) {
        this.database = database;
        insertionAdapter = new i_2<FeatureDbModel>(database) {
            @Override
            public String e() {
                // INSERT OR REPLACE swaps out a row that clashes on a key. nullif binds an id of 0
                // as NULL, so a model not yet stored is never written with id 0.
                return "INSERT OR REPLACE INTO `FeatureDbModel` (`id`,`featureName`,`enabled`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void i(m_2 statement, FeatureDbModel value) {
                statement.k(1, value.getId());
                if (value.getName() == null) {
                    statement.r(2);
                } else {
                    statement.f(2, value.getName());
                }
                // SQLite has no boolean type, so enabled is stored as 1 or 0.
                final int _tmp = value.getEnabled() ? 1 : 0;
                statement.k(3, _tmp);
            }
        };
    }

    @Override
    public void saveFeature(FeatureDbModel featureDbModel) {
        database.d();
        database.e();
        // If the insert throws, the call after it is skipped. The call in finally runs either way.
        try {
            insertionAdapter.k(featureDbModel);
            database.A();
        } finally {
            database.j();
        }
    }

    @Override
    public Boolean getEnabledByName(String featureName) {
        final String sql = "SELECT enabled from FeatureDbModel WHERE featureName == ?";
        final n0_2 statement = n0_2.c(sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and "featureName == NULL" never matches, so the result is
        // null.
        if (featureName == null) {
            statement.r(_argIndex);
        } else {
            statement.f(_argIndex, featureName);
        }
        database.d();
        final Boolean _result;
        final Cursor _cursor = b_2.b(database, statement, false, null);
        try {
            // Only the first matching row is read. No row, or a NULL enabled value, gives null.
            // Any nonzero value is true.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            statement.m();
        }
        return _result;
    }

    @Override
    public FeatureDbModel getFeatureByName(String featureName) {
        final String sql = "SELECT * from FeatureDbModel WHERE featureName == ?";
        final n0_2 statement = n0_2.c(sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, which matches no row, so the method returns null.
        if (featureName == null) {
            statement.r(_argIndex);
        } else {
            statement.f(_argIndex, featureName);
        }
        database.d();
        final FeatureDbModel _result;
        final Cursor _cursor = b_2.b(database, statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            final int _cursorIndexOfId = a_2.e(_cursor, "id");
            final int _cursorIndexOfFeatureName = a_2.e(_cursor, "featureName");
            final int _cursorIndexOfEnabled = a_2.e(_cursor, "enabled");
            // Only the first row is used. With no row the result is null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfFeatureName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfFeatureName);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                _result = new FeatureDbModel(_tmpId, _tmpName, _tmpEnabled);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            statement.m();
        }
        return _result;
    }

    /**
     * No type converters are used by this table.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
