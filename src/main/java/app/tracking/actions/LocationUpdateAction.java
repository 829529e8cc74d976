/*
 * Use case that forwards a LocationMessage to a LocationTrackingListener; execute calls
 * sendLocation and then returns the Kotlin Unit singleton, because the UseCase contract requires a
 * result value.
 */
package app.tracking.actions;

import com.telmera.fsdapp.domain.techniciantracking.model.LocationMessage;

import kotlin.Unit;

import tracking.LocationTrackingListener;

import usecase.UseCase;

public final class LocationUpdateAction extends UseCase<Unit, LocationMessage> {

    public final LocationTrackingListener trackingService;

    public LocationUpdateAction(LocationTrackingListener trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public Unit execute(LocationMessage params) {
        sendLocation(params);
        return Unit.INSTANCE;
    }

    /**
     * Callers can invoke this directly to send a location without going through execute and its
     * Unit result.
     */
    public void sendLocation(LocationMessage params) {
        trackingService.sendLocation(params);
    }
}
