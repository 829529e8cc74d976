/*
 * Builds a new ContactsListUseCase on each request, passing it the unqualified ContactRepository
 * resolved from the requesting scope; caller parameters are ignored.
 */
package app.di3;

import app.contacts.ContactsListUseCase;
import visits.ContactRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RepositoryDefinitionFactory extends Lambda<ContactsListUseCase> implements Function2<Scope, ParametersHolder, ContactsListUseCase> {
    public static final RepositoryDefinitionFactory INSTANCE = new RepositoryDefinitionFactory();

    public RepositoryDefinitionFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final ContactsListUseCase invoke(Scope factory, ParametersHolder parametersHolder) {
        return new ContactsListUseCase((ContactRepository) factory.get(Reflection.getOrCreateKotlinClass(ContactRepository.class), null, null));
    }
}
