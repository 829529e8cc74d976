/*
 * Use case that stops the LocationTrackingListener; execute calls stopTracking and returns the
 * Unit singleton, because UseCase needs a result.
 */
package app.tracking.actions;

import kotlin.Unit;

import tracking.LocationTrackingListener;

import usecase.UseCase;

public final class StopTrackingAction extends UseCase<Unit, Unit> {

    public final LocationTrackingListener trackingService;

    public StopTrackingAction(LocationTrackingListener trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public Unit execute(Unit params) {
        stopTracking(params);
        return Unit.INSTANCE;
    }

    /**
     * The Unit argument is ignored; the only effect is the call to stop.
     */
    public void stopTracking(Unit params) {
        trackingService.stop();
    }
}
