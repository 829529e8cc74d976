package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import app.common.DeviceInfoProvider;
import mb.DeviceUtils;
import os.ModuleExtKt;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * DeviceInfoProvider keeps the container's Android context. One instance serves every DeviceUtils
 * lookup.
 */
public final class SchedulerSingleton extends Lambda<DeviceUtils>
        implements Function2<Scope, ParametersHolder, DeviceUtils> {

    public static final SchedulerSingleton INSTANCE = new SchedulerSingleton();

    public SchedulerSingleton() {
        super(2);
    }

    @Override
    public final DeviceUtils invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DeviceInfoProvider(ModuleExtKt.androidContext($this$single));
    }
}
