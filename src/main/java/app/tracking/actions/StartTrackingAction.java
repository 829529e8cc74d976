/*
 * Use case that starts the LocationTrackingListener; execute calls startTracking and returns the
 * Unit singleton, because UseCase needs a result.
 */
package app.tracking.actions;

import kotlin.Unit;

import tracking.LocationTrackingListener;

import usecase.UseCase;

public final class StartTrackingAction extends UseCase<Unit, Unit> {

    public final LocationTrackingListener trackingService;

    public StartTrackingAction(LocationTrackingListener trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public Unit execute(Unit params) {
        startTracking(params);
        return Unit.INSTANCE;
    }

    /**
     * The Unit argument is ignored; the only effect is the call to start.
     */
    public void startTracking(Unit params) {
        trackingService.start();
    }
}
