package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import app.common.ConnectivityChecker;
import mb.NetworkUtil;
import os.ModuleExtKt;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * ConnectivityChecker answers every NetworkUtil lookup, including those from ConnectivityListener
 * and MainPresenter. It is built once with the container's Android context.
 */
public final class SettingsSingleton extends Lambda<NetworkUtil>
        implements Function2<Scope, ParametersHolder, NetworkUtil> {

    public static final SettingsSingleton INSTANCE = new SettingsSingleton();

    public SettingsSingleton() {
        super(2);
    }

    @Override
    public final NetworkUtil invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ConnectivityChecker(ModuleExtKt.androidContext($this$single));
    }
}
