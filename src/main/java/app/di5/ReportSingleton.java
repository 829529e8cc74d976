/*
 * Serves a FusedLocationClientProvider, built on the Android context, as LocationClientFactory.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import location.tracking.FusedLocationClientProvider;
import lj.LocationClientFactory;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportSingleton extends Lambda<LocationClientFactory>
        implements Function2<Scope, ParametersHolder, LocationClientFactory> {

    public static final ReportSingleton INSTANCE = new ReportSingleton();

    public ReportSingleton() {
        super(2);
    }

    @Override
    public final LocationClientFactory invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Made once under the Singleton kind, so every LocationTracker built by
        // LocationTrackerFactory receives this same provider.
        return new FusedLocationClientProvider(ModuleExtKt.androidContext($this$single));
    }
}
