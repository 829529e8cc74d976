/*
 * Koin factory that builds the CorrelationIdInterceptor singleton, passing it the ContactApi
 * instance resolved from the same scope.
 */
package app.di6;

import api.ContactApi;
import net.quameren.CorrelationIdInterceptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UseCaseFactory extends Lambda<CorrelationIdInterceptor> implements Function2<Scope, ParametersHolder, CorrelationIdInterceptor> {
    public static final UseCaseFactory INSTANCE = new UseCaseFactory();


    @Override
    public final CorrelationIdInterceptor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The first resolution of ContactApi runs ComponentFactory, so this interceptor and every
        // other consumer of ContactApi share one SessionIdGenerator.
        return new CorrelationIdInterceptor(((ContactApi) $this$single.get(Reflection.getOrCreateKotlinClass(ContactApi.class), null, null)));
    }

    public UseCaseFactory() {
        super(2);
    }
}
