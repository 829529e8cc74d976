/*
 * Serves a FirebasePerformanceProvider as PresenterProvider, taking nothing from the scope or the
 * lookup parameters.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.presenters.PresenterProvider;
import performance.FirebasePerformanceProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheSingleton extends Lambda<PresenterProvider>
        implements Function2<Scope, ParametersHolder, PresenterProvider> {

    public static final CacheSingleton INSTANCE = new CacheSingleton();

    public CacheSingleton() {
        super(2);
    }

    @Override
    public final PresenterProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Under the Singleton kind this runs once, so every PresenterProvider lookup gets this
        // instance, including the one CacheHolderSingleton makes.
        return new FirebasePerformanceProvider();
    }
}
