/*
 * Fills a Koin module with two root-scope singletons: a WorkQueue built by LocationServiceFactory
 * and a WorkManager built by ApiClientFactory. Each one goes through the same steps: a
 * BeanDefinition with no qualifier and no secondary types, wrapped in a SingleInstanceFactory,
 * indexed under its primary type, and queued for start-up creation only if the module asks for it.
 * Koin runs it once as the module's builder through invoke.
 */
package app.di2;

import androidx.work.WorkManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import workqueue.WorkQueue;

import java.util.List;

public final class DataModuleDefinition extends Lambda implements Function1 {
    public static final DataModuleDefinition INSTANCE = new DataModuleDefinition();

    public DataModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LocationServiceFactory locationServiceFactory = LocationServiceFactory.INSTANCE;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;

        StringQualifier qualifier = companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List list = CollectionsKt.emptyList();
        // The WorkQueue is registered before the WorkManager it depends on. That order does no
        // harm, because its factory resolves WorkManager only when a WorkQueue is first created.
        BeanDefinition beanDefinition = new BeanDefinition(
                qualifier, Reflection.getOrCreateKotlinClass(WorkQueue.class), null,
                locationServiceFactory, kind, list);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(singleInstanceFactory);
        // DataModule builds its module with createdAtStart false, so for that module this branch
        // is skipped and instances are created on first request.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory);
        }
        // The KoinDefinition is built and dropped, since indexPrimaryType has already registered
        // the factory.
        new KoinDefinition(module, singleInstanceFactory);

        StringQualifier qualifier1 = companion.getRootScopeQualifier();
        Kind kind1 = Kind.Singleton;
        List list1 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition1 = new BeanDefinition<>(
                qualifier1, Reflection.getOrCreateKotlinClass(WorkManager.class), null, ApiClientFactory.INSTANCE,
                kind1, list1);
        SingleInstanceFactory<WorkManager> factory1 = new SingleInstanceFactory<>(beanDefinition1);
        module.indexPrimaryType(factory1);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory1);
        }
        new KoinDefinition<WorkManager>(module, factory1);

    }

    @Override
    public Object invoke(Object o) {
        defineModule((Module) o);
        return Unit.INSTANCE;
    }
}
