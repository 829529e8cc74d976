/*
 * Serves a ConnectivityChecker, built on the Android context, as NetworkUtil.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.common.ConnectivityChecker;
import mb.NetworkUtil;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // Made once under the Singleton kind, so MainPresenter and every ConnectivityListener from
        // SyncServiceFactory share this checker.
        return new ConnectivityChecker(ModuleExtKt.androidContext($this$single));
    }
}
