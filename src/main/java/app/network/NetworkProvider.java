/*
 * Lazily builds one shared NetworkBase from a Context and keeps it in a public static field. Each
 * call to getOrCreateNetworkBase first runs ServerSetting.init with the context. Only when no base
 * is stored does it make a token store and a preference store over the same private
 * SharedPreferences file and pass them to NetworkBaseFactory. The stored base is then returned, so
 * later calls reuse it.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.token.AuthToken;
import app.auth.FsdAuthTokenStore;
import app.auth.GsonTokenSerializer;
import network.NetworkBase;
import app.networkbase.NetworkBaseFactory;
import app.prefs.PreferenceStore;
import environment.ServerSetting;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkProvider {
    public static NetworkBase getNetworkBase() {
        return networkBase;
    }

    public static void setNetworkBase(NetworkBase networkBase) {
        NetworkProvider.networkBase = networkBase;
    }

    /**
     * Public and settable, so code outside the factory can replace or clear the base that
     * getOrCreateNetworkBase returns.
     */
    public static NetworkBase<AuthToken> networkBase;
    public static final Companion factory = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NetworkBase<AuthToken> getOrCreateNetworkBase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Runs on every call, including calls that find a base already stored.
            ServerSetting.init(context);
            if (NetworkProvider.getNetworkBase() == null) {
                synchronized (this) {
                    Companion companion = NetworkProvider.factory;
                    // Both stores open the baseNetworkPref file in private mode, so tokens and
                    // preferences live in one SharedPreferences file.
                    FsdAuthTokenStore tokenStore = companion.createRepository(context);
                    PreferenceStore preferenceStore = companion.createPreferenceStore(context);
                    NetworkProvider.setNetworkBase(NetworkBaseFactory.INSTANCE.create(tokenStore, preferenceStore));
                }
            }
            NetworkBase<AuthToken> networkBase = NetworkProvider.getNetworkBase();
            // Throws rather than returning null if the field is empty at this point.
            Intrinsics.checkNotNull(networkBase);
            return networkBase;
        }

        public final FsdAuthTokenStore createRepository(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("baseNetworkPref", Context.MODE_PRIVATE);
            GsonTokenSerializer serializer = new GsonTokenSerializer(new Gson());
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
            return new FsdAuthTokenStore(serializer, sharedPreferences);
        }

        public final PreferenceStore createPreferenceStore(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("baseNetworkPref", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
            return new PreferenceStore(sharedPreferences);
        }
    }
}
