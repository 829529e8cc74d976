package yl;

/**
 * What FSDApp hands to analytics at start (Analytics.setStartupTracker); nothing calls a member of
 * it yet.
 */
public interface StartupTracker {
}
