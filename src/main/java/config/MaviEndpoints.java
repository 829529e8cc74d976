package config;

import environment.ServerSetting;

/**
 * Base URLs (ending in '/') of the version service by environment name. When the server setting
 * names one server (environment.ServerSetting), every environment's service is that server.
 */
public final class MaviEndpoints {
    private static final String US_LIVE = "https://mavi.us.example/";
    private static final String EU_LIVE = "https://mavi.eu.example/";

    private MaviEndpoints() {
    }

    public static String baseUrlFor(String environment) {
        String serverUrl = ServerSetting.getServerUrl();
        if (serverUrl != null) {
            return serverUrl;
        }
        return "EU_LIVE".equals(environment) ? EU_LIVE : US_LIVE;
    }
}
