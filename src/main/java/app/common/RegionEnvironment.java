/*
 * Environment provider whose name is the fixed value US_LIVE, whatever definition it holds;
 * configure stores its argument in the public field through the setter.
 */
package app.common;

import app.config.EnvironmentProvider;
import environment.EnvironmentDefinition;

public final class RegionEnvironment implements EnvironmentProvider {

    public EnvironmentDefinition environmentDefinition;


    @Override
    public void configure(EnvironmentDefinition environmentDefinition) {
        setEnvironmentDefinition(environmentDefinition);
    }

    @Override
    public String getEnvironmentName() {
        return "US_LIVE";
    }

    public final void setEnvironmentDefinition(EnvironmentDefinition environmentDefinition) {
        this.environmentDefinition = environmentDefinition;
    }
}
