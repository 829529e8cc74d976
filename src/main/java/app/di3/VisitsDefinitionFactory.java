/*
 * Supplies the ContactDataSource binding with a ContactRepositoryImpl built from two DAOs,
 * ContactDao then ContactMethodDao, both resolved without qualifiers from the requesting scope.
 */
package app.di3;

import app.visits.dao.ContactDao;
import app.visits.dao.ContactMethodDao;
import datasource.ContactDataSource;
import contacts.repository.ContactRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VisitsDefinitionFactory extends Lambda<ContactDataSource> implements Function2<Scope, ParametersHolder, ContactDataSource> {
    public static final VisitsDefinitionFactory INSTANCE = new VisitsDefinitionFactory();

    public VisitsDefinitionFactory() {
        super(2);
    }

    @Override
    public final ContactDataSource invoke(Scope factory, ParametersHolder parametersHolder) {
        // Both DAOs are fetched anew on every call; a missing binding for either makes the whole
        // lookup fail.
        return new ContactRepositoryImpl((ContactDao) factory.get(Reflection.getOrCreateKotlinClass(ContactDao.class), null, null), (ContactMethodDao) factory.get(Reflection.getOrCreateKotlinClass(ContactMethodDao.class), null, null));
    }
}
