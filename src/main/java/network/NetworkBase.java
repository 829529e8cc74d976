package network;

import app.environments.KnownEnvironment;
import app.holder.ObjectCache;
import app.prefs.PreferenceStore;
import app.token.AuthToken;

import data.AuthRepository;

import environment.EnvironmentDefinition;
import environment.ServerSetting;

import net.quameren.AuthInterceptor;

import okhttp3.Interceptor;

/**
 * The login library's network state: the session token (kept by the token store) and the
 * environment the login chose (kept in the preference store), with the base URL and the auth
 * interceptor the API clients use.
 */
public final class NetworkBase<T extends AuthToken> implements AuthRepository<T> {
    public final ObjectCache<T> tokenStore;
    public final PreferenceStore preferenceStore;

    public NetworkBase(ObjectCache<T> tokenStore, PreferenceStore preferenceStore) {
        this.tokenStore = tokenStore;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public T getToken() {
        return tokenStore.get();
    }

    public T getAuthToken() {
        return getToken();
    }

    public void setToken(T token) {
        tokenStore.store(token);
    }

    public void clearToken() {
        tokenStore.clear();
    }

    /**
     * The environment the last login used, else the first one the server setting offers.
     */
    public EnvironmentDefinition getEnvironment() {
        String name = preferenceStore.getEnvironment();
        for (KnownEnvironment environment : KnownEnvironment.values()) {
            if (environment.name().equals(name)) {
                return environment;
            }
        }
        return ServerSetting.getEnvironments().get(0);
    }

    public EnvironmentDefinition getEnvironmentDefinition() {
        return getEnvironment();
    }

    public void setEnvironment(EnvironmentDefinition environment) {
        preferenceStore.setEnvironment(((KnownEnvironment) environment).name());
    }

    public NetworkConfig getConfig() {
        return new NetworkConfig(getEnvironment().getBaseUrl());
    }

    public Interceptor getInterceptor() {
        return new AuthInterceptor(this);
    }
}
