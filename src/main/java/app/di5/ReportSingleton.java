package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import location.tracking.FusedLocationClientProvider;
import lj.LocationClientFactory;
import os.ModuleExtKt;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * Builds one FusedLocationClientProvider for the container. Every LocationTracker that
 * LocationTrackerFactory creates shares it.
 */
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
        return new FusedLocationClientProvider(ModuleExtKt.androidContext($this$single));
    }
}
