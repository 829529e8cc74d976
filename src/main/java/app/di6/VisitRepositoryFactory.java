package app.di6;

import app.network2.FsdApiProvider;
import app.network2.FsdApiProviderImpl;
import net.quameren.CorrelationIdInterceptor;
import remote.NetworkBase;
import services.ContextService;
import services.ServiceConfig;

import xo.p_2;

import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Builds FsdApiProviderImpl, the implementation bound to FsdApiProvider.
 */
public final class VisitRepositoryFactory extends s_2<FsdApiProvider> implements p_2<ct.a_2, zs.a_2, FsdApiProvider> {
    public static final VisitRepositoryFactory INSTANCE = new VisitRepositoryFactory();


    @Override
    public final FsdApiProvider invoke(ct.a_2 $this$single, zs.a_2 it) {
        r_2.f($this$single, "$this$single");
        r_2.f(it, "it");

        // All five dependencies are resolved by class type, with no qualifier or parameters.
        // NetworkBase and ServiceConfig have no declaration in AppModuleDefinition.
        return new FsdApiProviderImpl(((NetworkBase) $this$single.f(g0_2.b(NetworkBase.class), null, null)), ((CorrelationIdInterceptor) $this$single.f(g0_2.b(CorrelationIdInterceptor.class), null, null)), ((ServiceConfig) $this$single.f(g0_2.b(ServiceConfig.class), null, null)), ((ContextService) $this$single.f(g0_2.b(ContextService.class), null, null)), ((wr.p_2) $this$single.f(g0_2.b(wr.p_2.class), null, null)));
    }

    public VisitRepositoryFactory() {
        super(2);
    }
}
