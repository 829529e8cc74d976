package app.gateway.init;

import app.gateway.session.GatewaySession;

/**
 * Gives access to the reporting session. ServiceContainer returns its GatewaySession.
 */
public interface ReporterProvider {
    public GatewaySession getReporter();
}
