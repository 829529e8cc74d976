package app.di7;

import dispatchers.DefaultDispatcherProvider;
import dispatchers.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the DispatcherProvider singleton (the gateway data provider and the tracking workers use
 * it).
 */
public final class DispatcherProviderDefinition extends Lambda<DispatcherProvider> implements Function2<Scope, ParametersHolder, DispatcherProvider> {
    public static final DispatcherProviderDefinition INSTANCE = new DispatcherProviderDefinition();

    public DispatcherProviderDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DispatcherProvider invoke(Scope single, ParametersHolder it) {
        return new DefaultDispatcherProvider();
    }
}
