/*
 * Supplies the ContactRepository binding with a contacts.ContactRepository built on each request
 * from the unqualified ContactDataSource in the requesting scope; caller parameters are ignored.
 */
package app.di3;

import datasource.ContactDataSource;
import visits.ContactRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceDefinitionFactory extends Lambda<ContactRepository> implements Function2<Scope, ParametersHolder, ContactRepository> {
    public static final ServiceDefinitionFactory INSTANCE = new ServiceDefinitionFactory();

    public ServiceDefinitionFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final ContactRepository invoke(Scope factory, ParametersHolder parametersHolder) {
        return new contacts.ContactRepository((ContactDataSource) factory.get(Reflection.getOrCreateKotlinClass(ContactDataSource.class), null, null));
    }
}
