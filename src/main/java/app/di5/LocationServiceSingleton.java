/*
 * Builds a LoginStrategyRepositoryImpl on top of the LoginStrategyStore resolved from the scope.
 * As a Singleton it runs only on the first lookup.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.auth.strategy.LoginStrategyRepositoryImpl;
import app.login.LoginStrategyStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocationServiceSingleton extends Lambda<LoginStrategyRepositoryImpl>
        implements Function2<Scope, ParametersHolder, LoginStrategyRepositoryImpl> {

    public static final LocationServiceSingleton INSTANCE = new LocationServiceSingleton();

    public LocationServiceSingleton() {
        super(2);
    }

    @Override
    public final LoginStrategyRepositoryImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // LoginStrategyStore is found through the bind on the SharedPreferencesLoginStrategyStore
        // singleton. This lookup may therefore first create that store, and the default
        // SharedPreferences it reads.
        return new LoginStrategyRepositoryImpl(
                (LoginStrategyStore) $this$single.get(Reflection.getOrCreateKotlinClass(LoginStrategyStore.class), null, null));
    }
}
