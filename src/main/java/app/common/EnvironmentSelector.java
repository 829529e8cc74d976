package app.common;

import app.contracts.EnvironmentStore;
import app.environment.EnvironmentDefinition;
import app.environments.KnownEnvironment;
import app.gateway.message.ServerEnvironment;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentSelector implements EnvironmentStore {
    public EnvironmentDefinition environmentDefinition;

    @Override
    public ServerEnvironment getEnvironment() {
        EnvironmentDefinition env = null;
        // Throws if read before setEnvironment has been called.
        if (environmentDefinition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("environmentDefinition");
        } else {
            env = environmentDefinition;
        }

        // Only ProdEU maps to EU_PROD. ProdUS and every other environment map to US_PROD.
        ServerEnvironment serverEnvironment = env == KnownEnvironment.ProdUS ? ServerEnvironment.US_PROD :
                env == KnownEnvironment.ProdEU ? ServerEnvironment.EU_PROD :
                        ServerEnvironment.US_PROD;
        return serverEnvironment;
    }

    @Override
    public void setEnvironment(EnvironmentDefinition environmentDefinition) {
        Intrinsics.checkNotNullParameter(environmentDefinition, "environmentDefinition");
        this.environmentDefinition = environmentDefinition;
    }
}
