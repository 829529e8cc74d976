package environment;

/**
 * A server environment the login library can sign in to: its display name and the base URL of its
 * REST API (ending in '/').
 */
public interface EnvironmentDefinition {

    String getName();

    String getBaseUrl();
}
