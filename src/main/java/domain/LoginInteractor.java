package domain;

import app.environments.KnownEnvironment;

import environment.ServerMode;
import environment.ServerSetting;

import network.NetworkBase;

/**
 * The debug menu's server choice (environment.ServerSetting): automatic production, automatic
 * staging, or one of the known environments.
 */
public final class LoginInteractor {
    public final NetworkBase<?> networkBase;

    public LoginInteractor(NetworkBase<?> networkBase) {
        this.networkBase = networkBase;
    }

    /**
     * AUTO_PROD, AUTO_STAGING, then the known environments' names.
     */
    public String[] getServerNames() {
        KnownEnvironment[] environments = KnownEnvironment.values();
        String[] names = new String[environments.length + 2];
        names[0] = ServerMode.AUTO_PROD.name();
        names[1] = ServerMode.AUTO_STAGING.name();
        for (int i = 0; i < environments.length; i++) {
            names[i + 2] = environments[i].getName();
        }
        return names;
    }

    /**
     * The stored choice as the menu shows it; a server URL shows as itself.
     */
    public String getSelectedServer() {
        String value = ServerSetting.get();
        return value == null ? ServerMode.AUTO_PROD.name() : value;
    }

    /**
     * Stores the choice and makes its first environment the current one.
     *
     * @param index the position in getServerNames, for SPECIFIC
     */
    public void selectServer(ServerMode mode, int index) {
        ServerSetting.set(mode == ServerMode.SPECIFIC ? getServerNames()[index] : mode.name());
        networkBase.setEnvironment(ServerSetting.getEnvironments().get(0));
    }
}
