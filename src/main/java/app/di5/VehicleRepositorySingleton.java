/*
 * Builds the AuthRepository from the NetworkBase, LoginStrategyRepository and TokenStore in the
 * scope. It is registered as a Singleton, so this runs once and the repository keeps these three
 * instances for the container's life.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import jm.AuthRepository;
import network.NetworkBase;
import app.auth.strategy.LoginStrategyRepository;
import fn.TokenStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VehicleRepositorySingleton extends Lambda<AuthRepository>
        implements Function2<Scope, ParametersHolder, AuthRepository> {

    public static final VehicleRepositorySingleton INSTANCE = new VehicleRepositorySingleton();

    public VehicleRepositorySingleton() {
        super(2);
    }

    @Override
    public final AuthRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // LoginStrategyRepository resolves through its bind to the LoginStrategyRepositoryImpl
        // singleton. TokenStore is the same instance that TokenSource lookups return, so state
        // written through either reference is seen by the other.
        return new AuthRepository(
                (NetworkBase) $this$single.get(Reflection.getOrCreateKotlinClass(NetworkBase.class), null, null),
                (LoginStrategyRepository) $this$single.get(Reflection.getOrCreateKotlinClass(LoginStrategyRepository.class), null, null),
                (TokenStore) $this$single.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
    }
}
