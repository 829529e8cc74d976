package app.environments;

import environment.EnvironmentDefinition;
import environment.ServerSetting;

/**
 * The environments the app knows. Each base URL resolves through the server setting: when that
 * setting names a server URL, every environment talks to that server; otherwise to its own host.
 */
public enum KnownEnvironment implements EnvironmentDefinition {
    ProdUS("US Prod", "https://fsd-api.us.example/"),
    ProdEU("EU Prod", "https://fsd-api.eu.example/"),
    StagingUS("US Staging", "https://fsd-api.stage.us.example/"),
    StagingEU("EU Staging", "https://fsd-api.stage.eu.example/"),
    TestUS("US Test", "https://fsd-api.test.us.example/");

    private final String displayName;
    private final String url;

    KnownEnvironment(String displayName, String url) {
        this.displayName = displayName;
        this.url = url;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public String getBaseUrl() {
        String serverUrl = ServerSetting.getServerUrl();
        return serverUrl != null ? serverUrl : url;
    }

    /**
     * The environment with this display name, or null.
     */
    public static KnownEnvironment fromName(String name) {
        for (KnownEnvironment environment : values()) {
            if (environment.displayName.equals(name)) {
                return environment;
            }
        }
        return null;
    }
}
