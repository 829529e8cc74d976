package app.di6;

import api.ContactApi;
import net.quameren.CorrelationIdInterceptor;

import xo.p_2;

import yo.g0_2;
import yo.r_2;
import yo.s_2;

public final class UseCaseFactory extends s_2<CorrelationIdInterceptor> implements p_2<ct.a_2, zs.a_2, CorrelationIdInterceptor> {
    public static final UseCaseFactory INSTANCE = new UseCaseFactory();


    @Override
    public final CorrelationIdInterceptor invoke(ct.a_2 $this$single, zs.a_2 it) {
        r_2.f($this$single, "$this$single");
        r_2.f(it, "it");

        // ContactApi is resolved by class type with no qualifier; ComponentFactory provides it.
        return new CorrelationIdInterceptor(((ContactApi) $this$single.f(g0_2.b(ContactApi.class), null, null)));
    }

    public UseCaseFactory() {
        super(2);
    }
}
