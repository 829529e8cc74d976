/*
 * Serves a DateFormatter, built on the Android context, as DateHelper.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.common2.DateHelper;
import app.platform.DateFormatter;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // androidContext throws if Koin has no Android context. Under the Singleton kind this runs
        // once, so every DateHelper lookup shares this formatter.
        return new DateFormatter(ModuleExtKt.androidContext($this$single));
    }
}
