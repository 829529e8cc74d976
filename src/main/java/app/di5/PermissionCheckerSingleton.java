package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import l1.LocalBroadcastManager;
import os.ModuleExtKt;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * Holds the result of LocalBroadcastManager.getInstance for the container's context, so
 * BatteryMonitorFactory receives this object on every call.
 */
public final class PermissionCheckerSingleton extends Lambda<LocalBroadcastManager>
        implements Function2<Scope, ParametersHolder, LocalBroadcastManager> {

    public static final PermissionCheckerSingleton INSTANCE = new PermissionCheckerSingleton();

    public PermissionCheckerSingleton() {
        super(2);
    }

    @Override
    public final LocalBroadcastManager invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return LocalBroadcastManager.getInstance(ModuleExtKt.androidContext($this$single));
    }
}
