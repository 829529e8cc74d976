package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import vf.NetworkStateProvider;
import app.common.ConnectivityMonitor;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * ConnectivityMonitor needs no dependencies. It is built once and shared as every
 * UserInfoDataSource's NetworkStateProvider.
 */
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
        return new ConnectivityMonitor();
    }
}
