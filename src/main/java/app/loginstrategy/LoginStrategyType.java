package app.loginstrategy;

/**
 * How the app logs in. DEFAULT: with the server setting's environments (environment.ServerSetting).
 */
public enum LoginStrategyType {
    DEFAULT
}
