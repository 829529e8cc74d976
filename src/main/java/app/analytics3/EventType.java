package app.analytics3;

/**
 * Kind of an analytics event; AnalyticsEvent.equals compares it by identity.
 */
public enum EventType {
    CLICK,
    RESULT
}
