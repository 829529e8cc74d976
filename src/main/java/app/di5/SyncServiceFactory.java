/*
 * Builds a ConnectivityListener, served as ConnectivityObserver, from the Android context and the
 * NetworkUtil in the scope.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.common.ConnectivityListener;
import mb.ConnectivityObserver;
import mb.NetworkUtil;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SyncServiceFactory extends Lambda<ConnectivityObserver>
        implements Function2<Scope, ParametersHolder, ConnectivityObserver> {

    public static final SyncServiceFactory INSTANCE = new SyncServiceFactory();

    public SyncServiceFactory() {
        super(2);
    }

    @Override
    public final ConnectivityObserver invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // As a Factory, each lookup gets a new listener, while the NetworkUtil passed in is the
        // shared ConnectivityChecker singleton.
        return new ConnectivityListener(ModuleExtKt.androidContext($this$factory),
                (NetworkUtil) $this$factory.get(Reflection.getOrCreateKotlinClass(NetworkUtil.class), null, null));
    }
}
