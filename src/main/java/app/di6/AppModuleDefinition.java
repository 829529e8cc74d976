package app.di6;

import bt.c_2;

import api.ContactApi;
import app.network2.FsdApiProvider;
import net.quameren.CorrelationIdInterceptor;
import services.ContextService;

import lo.d0_2;

import us.d_2;

import ws.e_2;

import xo.l_2;

import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * invoke casts its single argument to the module and declares every binding into it.
 */
public final class AppModuleDefinition extends s_2 implements l_2 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    // Each definition is registered as a singleton in the root scope of the module.
    public final void declare(ys.a_2 module) {
        r_2.f(module, "$this$module");
        HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
        c_2.a_2 qualifier = c_2.e;
        d_2 kind = d_2.Singleton;

        e_2 httpClientInstance = new e_2(new us.a_2(qualifier.a(), g0_2.b(wr.p_2.class), null, httpClientFactory, kind, mo.p_2.j()));
        module.f(httpClientInstance);
        // f always adds the definition; g runs only when module.e() is true.
        if (module.e()) {
            module.g(httpClientInstance);
        }
        new us.e_2(module, httpClientInstance);



        // FsdApiProvider's factory resolves the HTTP client, CorrelationIdInterceptor and
        // ContextService, all declared in this module.
        VisitRepositoryFactory visitRepositoryFactory = VisitRepositoryFactory.INSTANCE;
        c_2.a_2 qualifierRepo = c_2.e;
        d_2 kindRepo = d_2.Singleton;

        e_2 repoProvider = new e_2(new us.a_2(qualifierRepo.a(), g0_2.b(FsdApiProvider.class), null, visitRepositoryFactory, kindRepo, mo.p_2.j()));
        module.f(repoProvider);
        if (module.e()) {
            module.g(repoProvider);
        }
        new us.e_2(module,repoProvider);


        UseCaseFactory useCaseFactory = UseCaseFactory.INSTANCE;
        c_2.a_2 qualifieruc = c_2.e;
        d_2 kinduc = d_2.Singleton;

        // Binds the CorrelationIdInterceptor type; its factory resolves ContactApi, which is
        // declared further down.
        e_2 usecaseProvider = new e_2(new us.a_2(qualifieruc.a(), g0_2.b(CorrelationIdInterceptor.class), null, useCaseFactory, kinduc, mo.p_2.j()));
        module.f(usecaseProvider);
        if (module.e()) {
            module.g(usecaseProvider);
        }
        new us.e_2(module,usecaseProvider);



        ContextServiceFactory contextServiceFactory = ContextServiceFactory.INSTANCE;
        c_2.a_2 qualifiercs = c_2.e;
        d_2 kindcs = d_2.Singleton;

        e_2 contextServiceProvider = new e_2(new us.a_2(qualifiercs.a(), g0_2.b(ContextService.class), null, contextServiceFactory, kindcs, mo.p_2.j()));
        module.f(contextServiceProvider);
        if (module.e()) {
            module.g(contextServiceProvider);
        }
        new us.e_2(module,contextServiceProvider);


        ComponentFactory componentFactory = ComponentFactory.INSTANCE;
        c_2.a_2 qualifiercomp = c_2.e;
        d_2 kindcomp = d_2.Singleton;

        // Binds ContactApi; ComponentFactory supplies a SessionIdGenerator as the implementation.
        e_2 componentProvider = new e_2(new us.a_2(qualifiercomp.a(), g0_2.b(ContactApi.class), null, componentFactory, kindcomp, mo.p_2.j()));
        module.f(componentProvider);
        if (module.e()) {
            module.g(componentProvider);
        }
        new us.e_2(module,componentProvider);



    }

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ys.a_2 module = (ys.a_2) p1;
        declare(module);
        return d0_2.a;
    }
}
