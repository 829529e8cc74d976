package vf;

/**
 * The network state the API data sources are given (app.common.ConnectivityMonitor).
 */
public interface NetworkStateProvider {
}
