package app.gateway.init;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.gateway.error.GatewayNotInitialisedException;
import app.gateway.message.UrlProvider;

import app.gateway.client.GatewayClientListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable except for the listener, which is held weakly so the config does not keep the listener
 * alive.
 */
public final class SessionConfig {
    public final String appName;
    public final String appVersionCode;
    public final Context context;
    public final boolean enabled;
    public final UrlProvider environment;
    /**
     * get() returns null once the listener has been collected, so callers must check it on every
     * use.
     */
    public WeakReference<GatewayClientListener> listener;
    public final String token;

    /**
     * No null checks here. build() validates the required fields before this runs.
     */
    public SessionConfig(WeakReference<GatewayClientListener> listener, String token, String appName, String appVersionCode, UrlProvider environment, Context context, boolean enabled) {
        super();
        this.listener = listener;
        this.token = token;
        this.appName = appName;
        this.appVersionCode = appVersionCode;
        this.environment = environment;
        this.context = context;
        this.enabled = enabled;
    }

    public SessionConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public SessionConfig(Builder builder) {
        // Reads through the Builder getters, which build() has already made safe by confirming
        // each required field is non-null.
        this(builder.getListener(), builder.getToken(), builder.getAppName(), builder.getAppVersionCode(), builder.getEnvironment(), builder.getContext(), builder.isEnabled());
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppVersionCode() {
        return this.appVersionCode;
    }

    public final WeakReference<GatewayClientListener> getListener() {
        return this.listener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final UrlProvider getEnvironment() {
        return this.environment;
    }

    public final String getToken() {
        return this.token;
    }

    /**
     * Fields start null, and enabled starts false. listener and enabled are public fields that
     * build() does not check. They go into the config as they are.
     */
    public static final class Builder {
        public WeakReference<GatewayClientListener> listener;
        public String token;
        public String appName;
        public String appVersionCode;
        public UrlProvider environment;
        public Context context;
        public boolean enabled;

        public final WeakReference<GatewayClientListener> getListener() {
            return this.listener;
        }

        /**
         * Called from the SessionConfig constructor once build() has confirmed the field is
         * non-null.
         */
        public final String getToken() {
            String token = this.token;
            if (token == null) {
                Intrinsics.throwUninitializedPropertyAccessException("token");
            }

            return token;
        }

        public final String getAppName() {
            String appName = this.appName;
            if (appName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appName");
            }

            return appName;
        }

        public final String getAppVersionCode() {
            String appVersionCode = this.appVersionCode;
            if (appVersionCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appVersionCode");
            }

            return appVersionCode;
        }

        public final UrlProvider getEnvironment() {
            UrlProvider environment = this.environment;
            if (environment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("environment");
            }

            return environment;
        }

        public final Context getContext() {
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }

            return context;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Returns this for chaining. A later call overwrites an earlier one.
         */
        public final Builder setToken(String token) {
            Intrinsics.checkParameterIsNotNull(token, "token");
            this.token = token;
            return this;
        }

        public final Builder setAppName(String appName) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            this.appName = appName;
            return this;
        }

        public final Builder setAppVersionCode(String appVersionCode) {
            Intrinsics.checkParameterIsNotNull(appVersionCode, "appVersionCode");
            this.appVersionCode = appVersionCode;
            return this;
        }

        public final Builder setEnvironment(UrlProvider env) {
            Intrinsics.checkParameterIsNotNull(env, "env");
            this.environment = env;
            return this;
        }

        public final Builder setContext(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
            return this;
        }

        /**
         * @throws GatewayNotInitialisedException if token, app name, app version code, environment or context is missing
         */
        public final SessionConfig build() throws GatewayNotInitialisedException {
            // Only these five fields are required. A null listener or a false enabled still
            // produces a config.
            if (this.token != null && this.appName != null && this.appVersionCode != null && this.environment != null && this.context != null) {
                return new SessionConfig(this, (DefaultConstructorMarker) null);
            } else {
                throw new GatewayNotInitialisedException();
            }
        }
    }
}
