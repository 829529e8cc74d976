/*
 * Wraps the PresenterProvider from the scope in a PerformanceTracker and serves it as
 * PerformanceListener. Registered as a Singleton, it runs once, so the tracker keeps that one
 * provider for the container's life.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.performance.PerformanceListener;
import app.presenters.PresenterProvider;
import performance.PerformanceTracker;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CacheHolderSingleton extends Lambda<PerformanceListener>
        implements Function2<Scope, ParametersHolder, PerformanceListener> {

    public static final CacheHolderSingleton INSTANCE = new CacheHolderSingleton();

    public CacheHolderSingleton() {
        super(2);
    }

    @Override
    public final PerformanceListener invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving PresenterProvider here creates the FirebasePerformanceProvider singleton if
        // nothing has looked it up before.
        return new PerformanceTracker(
                (PresenterProvider) $this$single.get(Reflection.getOrCreateKotlinClass(PresenterProvider.class), null, null));
    }
}
