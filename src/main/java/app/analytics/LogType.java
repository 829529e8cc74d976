package app.analytics;

/**
 * The auth events that analytics names per environment.
 */
public enum LogType {
    LOGIN,
    LOGOUT
}
