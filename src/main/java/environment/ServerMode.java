package environment;

/**
 * The debug menu's server choice: the production environments in turn, the staging environments
 * in turn, or one specific server.
 */
public enum ServerMode {
    AUTO_PROD,
    AUTO_STAGING,
    SPECIFIC
}
