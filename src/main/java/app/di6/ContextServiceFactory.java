/*
 * Koin factory that builds a ContextService from the Context already bound in the resolving scope,
 * using no qualifier and no parameters.
 */
package app.di6;

import android.content.Context;

import services.ContextService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContextServiceFactory extends Lambda<ContextService> implements Function2<Scope, ParametersHolder, ContextService> {
    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();


    @Override
    public final ContextService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");


        // If no Context is bound, Koin's get throws before ContextService is constructed. The cast
        // matches the class that was requested.
        return new ContextService(((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
    }

    public ContextServiceFactory() {
        super(2);
    }
}
