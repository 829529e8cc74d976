/*
 * Builds a new PrimaryContactUseCase for each request, using the unqualified ContactRepository
 * from the requesting scope, so it shares its data path with ContactsListUseCase; caller
 * parameters are ignored.
 */
package app.di3;

import app.contacts.PrimaryContactUseCase;
import visits.ContactRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VisitUseCaseDefinitionFactory extends Lambda<PrimaryContactUseCase> implements Function2<Scope, ParametersHolder, PrimaryContactUseCase> {
    public static final VisitUseCaseDefinitionFactory INSTANCE = new VisitUseCaseDefinitionFactory();

    public VisitUseCaseDefinitionFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final PrimaryContactUseCase invoke(Scope factory, ParametersHolder parametersHolder) {
        return new PrimaryContactUseCase((ContactRepository) factory.get(Reflection.getOrCreateKotlinClass(ContactRepository.class), null, null));
    }
}
