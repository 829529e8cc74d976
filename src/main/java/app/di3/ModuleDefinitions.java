/*
 * Registers six factory bindings in a Koin module: two qualified ContactActionListener bindings,
 * two contact use cases, a ContactRepository and a ContactDataSource. Each binding pairs a bound
 * type with a singleton lambda that builds a new instance on every request by pulling its
 * dependencies from the requesting scope. Taken together the lambdas form a chain: listener, then
 * use case, then repository, then data source, then DAOs. invoke adapts defineModules to the
 * Function1 shape that the Koin module DSL calls as the module body, so defineModules runs once
 * per module built.
 */
package app.di3;

import actions.ContactServiceActionListener;
import actions.ContactsListActionListener;
import app.contacts.ContactsListUseCase;
import app.contacts.PrimaryContactUseCase;
import datasource.ContactDataSource;
import visits.ContactRepository;
import contact.listener.ContactActionListener;
import qualifiers.AppointmentContacts;
import qualifiers.VisitContacts;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ModuleDefinitions extends Lambda implements Function1 {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        // Arity 1 matches the single Module argument that invoke receives.
        super(1);
    }

    /**
     * Dependencies are looked up only when an instance is requested, not here, so a listener can
     * be registered before the use case it needs.
     */
    public final void defineModules(Module module) {
        // Two bindings share the ContactActionListener type. Each carries a type qualifier naming
        // the screen that asks for it (qualifiers.*), and callers must pass the matching qualifier to pick one.
        TypeQualifier qualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(VisitContacts.class));
        VisitDefinitionFactory visitDefinition = VisitDefinitionFactory.INSTANCE;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        StringQualifier rootScopeQualifier = registry.getRootScopeQualifier();
        // Factory kind means every lookup runs the lambda again and returns a fresh object; the
        // same kind is reused for all six definitions.
        Kind kind = Kind.Factory;
        // The empty list gives no secondary types, so this binding can be found only under
        // ContactActionListener combined with the VisitContacts qualifier.
        BeanDefinition definition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ContactActionListener.class), qualifier, visitDefinition, kind, CollectionsKt.emptyList());
        FactoryInstanceFactory factory = new FactoryInstanceFactory<>(definition);
        // Indexing keys the factory by type, qualifier and scope; that key is what a get call with
        // the same type and qualifier matches.
        module.indexPrimaryType(factory);
        // The returned definition object is not kept, because nothing further such as extra bound
        // types is attached.
        new KoinDefinition<>(module, factory);

        // A second qualifier gives this ContactActionListener binding its own key, so it does not
        // clash with the VisitContacts one above.
        TypeQualifier qualifier2 = new TypeQualifier(Reflection.getOrCreateKotlinClass(AppointmentContacts.class));
        NotificationDefinitionFactory notificationDefinition = NotificationDefinitionFactory.INSTANCE;
        definition = new BeanDefinition<>(
                registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ContactActionListener.class),
                qualifier2,
                notificationDefinition,
                kind,
                CollectionsKt.emptyList()
        );
        factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        new KoinDefinition<>(module, factory);

        RepositoryDefinitionFactory repositoryDefinition = RepositoryDefinitionFactory.INSTANCE;
        // A null qualifier makes this binding resolvable by type alone, which is how the factory
        // lambdas' get calls with null qualifiers find it.
        definition = new BeanDefinition<>(
                registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ContactsListUseCase.class),
                null,
                repositoryDefinition,
                kind,
                CollectionsKt.emptyList()
        );
        factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        new KoinDefinition<>(module, factory);

        VisitUseCaseDefinitionFactory visitUseCaseDefinition = VisitUseCaseDefinitionFactory.INSTANCE;
        definition = new BeanDefinition<>(
                registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PrimaryContactUseCase.class),
                null,
                visitUseCaseDefinition,
                kind,
                CollectionsKt.emptyList()
        );
        factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        new KoinDefinition<>(module, factory);

        ServiceDefinitionFactory serviceDefinition = ServiceDefinitionFactory.INSTANCE;
        // ServiceDefinitionFactory builds a contacts.ContactRepository, so any request for this
        // type receives that implementation.
        definition = new BeanDefinition<>(
                registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ContactRepository.class),
                null,
                serviceDefinition,
                kind,
                CollectionsKt.emptyList()
        );
        factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        new KoinDefinition<>(module, factory);

        VisitsDefinitionFactory visitsDefinition = VisitsDefinitionFactory.INSTANCE;
        // Its lambda needs ContactDao and ContactMethodDao from the scope; a lookup fails when
        // either has no binding.
        definition = new BeanDefinition<>(
                registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ContactDataSource.class),
                null,
                visitsDefinition,
                kind,
                CollectionsKt.emptyList()
        );
        factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        new KoinDefinition<>(module, factory);
    }

    @Override
    public Object invoke(Object obj) {
        defineModules((Module) obj);
        return Unit.INSTANCE;
    }
}
