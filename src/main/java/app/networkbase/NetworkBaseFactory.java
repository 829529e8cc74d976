package app.networkbase;

import app.holder.ObjectCache;
import app.prefs.PreferenceStore;
import app.token.AuthToken;

import network.NetworkBase;

/**
 * Builds the login library's NetworkBase over a token store and a preference store.
 */
public final class NetworkBaseFactory {
    public static final NetworkBaseFactory INSTANCE = new NetworkBaseFactory();

    private NetworkBaseFactory() {
    }

    public final <T extends AuthToken> NetworkBase<T> create(ObjectCache<T> tokenStore, PreferenceStore preferenceStore) {
        return new NetworkBase<>(tokenStore, preferenceStore);
    }
}
