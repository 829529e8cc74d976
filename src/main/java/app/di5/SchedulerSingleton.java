/*
 * Serves a DeviceInfoProvider, built on the Android context, as DeviceUtils.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.common.DeviceInfoProvider;
import app.common.api.DeviceUtils;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // androidContext throws if Koin has no Android context. Under the Singleton kind this runs
        // once, so every DeviceUtils lookup shares this provider.
        return new DeviceInfoProvider(ModuleExtKt.androidContext($this$single));
    }
}
