package app.holder;

import environment.EnvironmentDefinition;

/**
 * Holds one EnvironmentDefinition, which is read back with get.
 */
public interface ItemHolder {

    /**
     * set item of type EnvironmentDefinition
     * @param environmentDefinition EnvironmentDefinition
     */
    public void set(EnvironmentDefinition environmentDefinition);

    /**
     * get the EnvironmentDefinition
     * @return EnvironmentDefinition
     */
    public EnvironmentDefinition get();
}
