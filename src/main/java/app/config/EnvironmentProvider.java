package app.config;

import environment.EnvironmentDefinition;

/**
 * Names the environment whose version service the app-version check asks
 * (app/common/RegionEnvironment).
 */
public interface EnvironmentProvider {
    void configure(EnvironmentDefinition environmentDefinition);

    String getEnvironmentName();
}
