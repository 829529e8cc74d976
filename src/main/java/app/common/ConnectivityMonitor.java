package app.common;

import vf.NetworkStateProvider;

/**
 * The network state the API data sources are given; the offline check itself is the API client's
 * (services.ContextService).
 */
public final class ConnectivityMonitor implements NetworkStateProvider {
}
