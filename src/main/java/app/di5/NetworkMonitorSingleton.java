package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import app.common2.DateHelper;
import app.platform.DateFormatter;
import os.ModuleExtKt;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * DateFormatter keeps the container's Android context. As a singleton, it holds that context for
 * the whole container lifetime.
 */
public final class NetworkMonitorSingleton extends Lambda<DateHelper>
        implements Function2<Scope, ParametersHolder, DateHelper> {

    public static final NetworkMonitorSingleton INSTANCE = new NetworkMonitorSingleton();

    public NetworkMonitorSingleton() {
        super(2);
    }

    @Override
    public final DateHelper invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DateFormatter(ModuleExtKt.androidContext($this$single));
    }
}
