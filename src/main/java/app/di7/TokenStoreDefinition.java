/*
 * Koin definition lambda that supplies the ConnectionManager binding as an IotGatewayService built
 * from the environment store, Android Context and NetworkBase resolved in the scope.
 */
package app.di7;

import android.content.Context;

import connection.ConnectionManager;

import app.gateway2.IotGatewayService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.NetworkBase;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import platform.EnvironmentStore;

public final class TokenStoreDefinition extends Lambda<ConnectionManager> implements Function2<Scope, ParametersHolder, ConnectionManager> {
    public static final TokenStoreDefinition INSTANCE = new TokenStoreDefinition();

    public TokenStoreDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ConnectionManager invoke(Scope single, ParametersHolder it) {
        // Called once for the singleton; the EnvironmentStore it gets is the shared
        // EnvironmentSelector, while Context and NetworkBase are looked up by type, so Koin throws
        // if no loaded module binds them.
        return new IotGatewayService((EnvironmentStore) single.get(Reflection.getOrCreateKotlinClass(EnvironmentStore.class), null, null), (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NetworkBase) single.get(Reflection.getOrCreateKotlinClass(NetworkBase.class), null, null));
    }
}
