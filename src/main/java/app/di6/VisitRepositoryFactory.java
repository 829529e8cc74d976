/*
 * Koin factory for the FsdApiProvider singleton: it resolves five dependencies from the scope by
 * class, with no qualifiers or parameters, and passes them to FsdApiProviderImpl. Three of them
 * are the Dispatcher, CorrelationIdInterceptor and ContextService singletons that
 * AppModuleDefinition declares. Building this provider can therefore set off the creation of those
 * singletons and, through the interceptor, of ContactApi.
 */
package app.di6;

import app.network2.FsdApiProvider;
import app.network2.FsdApiProviderImpl;
import net.quameren.CorrelationIdInterceptor;
import network.NetworkBase;
import services.ContextService;
import services.ServiceConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Dispatcher;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VisitRepositoryFactory extends Lambda<FsdApiProvider> implements Function2<Scope, ParametersHolder, FsdApiProvider> {
    public static final VisitRepositoryFactory INSTANCE = new VisitRepositoryFactory();


    @Override
    public final FsdApiProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Arguments are resolved left to right in constructor order. If any type is unbound,
        // Koin's get throws before FsdApiProviderImpl is constructed.
        return new FsdApiProviderImpl(((NetworkBase) $this$single.get(Reflection.getOrCreateKotlinClass(NetworkBase.class), null, null)), ((CorrelationIdInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(CorrelationIdInterceptor.class), null, null)), ((ServiceConfig) $this$single.get(Reflection.getOrCreateKotlinClass(ServiceConfig.class), null, null)), ((ContextService) $this$single.get(Reflection.getOrCreateKotlinClass(ContextService.class), null, null)), ((Dispatcher) $this$single.get(Reflection.getOrCreateKotlinClass(Dispatcher.class), null, null)));
    }

    public VisitRepositoryFactory() {
        super(2);
    }
}
