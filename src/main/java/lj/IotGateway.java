package lj;

import app.location.listener.LocationUpdateListener;

/**
 * The device's position for the IoT gateway (location/tracking/LocationTracker): the last known
 * location and the fused updates, reported to the listener.
 */
public interface IotGateway {
    void setListener(LocationUpdateListener listener);

    void start();

    void stop();

    void destroy();
}
