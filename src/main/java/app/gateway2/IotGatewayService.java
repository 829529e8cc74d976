/*
 * Owns one IotGatewayClient, built from the network base's environment definition and auth token,
 * and serves the ConnectionManager calls through it. The constructor builds the client at once. If
 * creation fails, the field stays null, operations that need a client skip their work, and
 * getConnectionState reports DISCONNECTED. connect and registerListener rebuild a missing client
 * on demand, so they recover after release, which closes the session and drops the reference.
 * reinitialise chains release and initGateway to swap in a fresh client.
 */
package app.gateway2;

import android.content.Context;
import android.util.Log;

import com.telmera.fsdapp.R;

import app.auth.FsdAuthToken;
import app.gateway.IotGatewayClient;
import app.gateway.error.GatewayNotInitialisedException;
import app.gateway.init.SessionConfig;
import app.gateway.message.ConnectionState;
import app.gateway.message.EventData;
import app.gateway.message.UrlProvider;

import platform.EnvironmentStore;

import network.NetworkBase;

import connection.ConnectionManager;

import app.gateway.client.GatewayClientListener;

import environment.EnvironmentDefinition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IotGatewayService implements ConnectionManager {

    public final EnvironmentStore environmentUtils;
    public final Context context;
    public final NetworkBase<FsdAuthToken> networkBase;
    public IotGatewayClient gateway;

    public IotGatewayService(
            EnvironmentStore environmentUtils,
            Context context,
            NetworkBase<FsdAuthToken> networkBase
    ) {
        this.environmentUtils = environmentUtils;
        this.context = context;
        this.networkBase = networkBase;

        initGateway();
    }

    /**
     * Sets the environment on the store first, so the URL provider read back afterwards reflects
     * the given definition.
     */
    public final UrlProvider buildEnvironment(EnvironmentDefinition envDef) {
        environmentUtils.setEnvironment(envDef);
        return environmentUtils.getUrlProvider();
    }

    public final void initGateway() {
        EnvironmentDefinition environmentDefinition = networkBase.getEnvironmentDefinition();
        FsdAuthToken authToken = networkBase.getAuthToken();
        String token;
        // A missing token object or access token becomes an empty string, because createGateway
        // requires a non-null token.
        if (authToken == null || (token = authToken.getAccessToken()) == null) {
            token = "";
        }
        gateway = createGateway(context, environmentDefinition, token);
    }

    @Override
    public void disconnect() {
        IotGatewayClient client = gateway;
        if (client != null) {
            // Only detaches the listener; the session is closed only by release.
            client.clearListenerRef();
        }
    }

    @Override
    public void connect() {
        if (gateway == null) {
            initGateway();
        }
        IotGatewayClient client = gateway;
        if (client != null) {
            client.openSession();
        }
    }

    @Nullable
    public final IotGatewayClient createGateway(
            @NotNull Context context,
            @NotNull EnvironmentDefinition environmentDefinition,
            @NotNull String token) {
        try {
            // If initialisation fails, the message is logged at debug level and the method falls
            // through to return null.
            return new IotGatewayClient().initialize(
                    new SessionConfig.Builder()
                            .setAppName(context.getResources().getString(R.string.app_name))
                            .setAppVersionCode("2.4.8.2")
                            .setContext(context)
                            .setEnvironment(buildEnvironment(environmentDefinition))
                            .setToken(token)
                            .build()
            );
        } catch (GatewayNotInitialisedException exception) {
            String message = exception.getMessage();
            Log.d("IOTGatewayService", message == null ? "" : message);
        }

        return null;
    }

    @Override
    public void release() {
        IotGatewayClient client = gateway;
        if (client != null) {
            client.closeSession();
        }
        // Clearing the field makes the next connect or registerListener build a new client.
        gateway = null;
    }

    @Override
    public void reinitialise() {
        // Replaces the client every time; the previous one has its session closed first.
        release();
        initGateway();
    }

    @Override
    @NotNull
    public ConnectionState getConnectionState() {
        IotGatewayClient client = gateway;
        ConnectionState changed = ConnectionState.DISCONNECTED;
        ConnectionState state;
        // A missing client and a client reporting no state both fall back to DISCONNECTED.
        if (client != null && (state = client.getConnectionState()) != null) {
            changed = state;
        }

        return changed;
    }

    @Override
    public void registerListener(@NotNull GatewayClientListener listener) {
        if (gateway == null) {
            initGateway();
        }
        IotGatewayClient client = gateway;
        if (client != null) {
            client.setListenerRef(listener);
        }
    }

    @Override
    public void sendData(@NotNull EventData data) {
        IotGatewayClient client = gateway;
        if (client != null) {
            client.sendMessage(data);
        }
    }
}
