package platform;

import app.gateway.message.UrlProvider;
import environment.EnvironmentDefinition;

/**
 * The gateway environment that goes with the app's server environment (app/common/
 * EnvironmentSelector); IotGatewayService sets the environment and reads the gateway URL.
 */
public interface EnvironmentStore {
    void setEnvironment(EnvironmentDefinition environmentDefinition);

    UrlProvider getUrlProvider();
}
