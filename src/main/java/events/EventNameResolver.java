package events;

import app.analytics.LogType;

import environment.EnvironmentDefinition;

/**
 * Names the analytics event of a login or logout in an environment; an empty name means none.
 */
public interface EventNameResolver {

    String getEventName(EnvironmentDefinition environmentDefinition, LogType logType);
}
