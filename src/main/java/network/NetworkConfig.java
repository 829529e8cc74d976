package network;

/**
 * The network settings of the current environment.
 */
public final class NetworkConfig {
    public final String baseUrl;

    public NetworkConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
