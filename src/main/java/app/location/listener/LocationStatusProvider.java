/*
 * Reports whether location tracking is currently switched on.
 */
package app.location.listener;

public interface LocationStatusProvider {
    boolean isTrackingEnabled();
}
