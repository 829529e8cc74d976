/*
 * Exposes the LocalBroadcastManager for the Android context that Koin was started with.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // getInstance returns one manager per process, and the Singleton kind also caches it in
        // Koin. BatteryMonitorFactory injects this manager into each BroadcastEnabler it builds.
        return LocalBroadcastManager.getInstance(ModuleExtKt.androidContext($this$single));
    }
}
