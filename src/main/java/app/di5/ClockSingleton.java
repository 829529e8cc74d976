/*
 * Serves a ConnectivityMonitor as NetworkStateProvider, built with no dependencies from the scope.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import vf.NetworkStateProvider;
import app.common.ConnectivityMonitor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClockSingleton extends Lambda<NetworkStateProvider>
        implements Function2<Scope, ParametersHolder, NetworkStateProvider> {

    public static final ClockSingleton INSTANCE = new ClockSingleton();

    public ClockSingleton() {
        super(2);
    }

    @Override
    public final NetworkStateProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Registered as a Singleton, so one monitor is made and shared by every UserInfoDataSource
        // that RouteServiceFactory builds.
        return new ConnectivityMonitor();
    }
}
