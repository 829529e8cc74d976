package loginstrategy;

import environment.EnvironmentDefinition;

import java.util.Deque;

/**
 * Which environments a login tries, and the one in use.
 */
public interface LoginStrategyInteractor {

    /**
     * A new deque of the environments to try, in order.
     */
    Deque<EnvironmentDefinition> getEnvironments();

    void setEnvironment(EnvironmentDefinition environmentDefinition);

    /**
     * The display name of the environment in use.
     */
    String getEnvironment();
}
