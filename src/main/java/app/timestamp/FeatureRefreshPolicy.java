package app.timestamp;

/**
 * Refreshes the feature toggles when they are due (app/featuretoggle/FeatureToggleRefresher).
 */
public interface FeatureRefreshPolicy {
    void refreshIfNeeded();

    void updateLastRefresh();
}
