/*
 * Holds the chosen environment definition and turns it into the URL provider the gateway uses;
 * setEnvironment must run before getUrlProvider.
 */
package app.common;

import platform.EnvironmentStore;
import environment.EnvironmentDefinition;
import app.environments.KnownEnvironment;
import app.gateway.message.ServerEnvironment;
import app.gateway.message.UrlProvider;
import environment.ServerSetting;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentSelector implements EnvironmentStore {
    public EnvironmentDefinition environmentDefinition;

    @Override
    public UrlProvider getUrlProvider() {
        EnvironmentDefinition env = null;
        // Reading before setEnvironment throws Kotlin's uninitialized-property exception, so env
        // is non-null from here on.
        if (environmentDefinition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("environmentDefinition");
        } else {
            env = environmentDefinition;
        }

        // ProdEU maps to EU_PROD; ProdUS and every other definition map to US_PROD.
        ServerEnvironment serverEnvironment = env == KnownEnvironment.ProdUS ? ServerEnvironment.US_PROD :
                env == KnownEnvironment.ProdEU ? ServerEnvironment.EU_PROD :
                        ServerEnvironment.US_PROD;
        // A server URL in the server setting takes the gateway to that server's origin.
        String gatewayUrl = ServerSetting.getGatewayUrl();
        // This is checked after the mapping, so a configured gateway URL overrides either
        // production environment.
        if (gatewayUrl != null) {
            return () -> gatewayUrl;
        }
        return serverEnvironment;
    }

    @Override
    public void setEnvironment(EnvironmentDefinition environmentDefinition) {
        Intrinsics.checkNotNullParameter(environmentDefinition, "environmentDefinition");
        this.environmentDefinition = environmentDefinition;
    }
}
