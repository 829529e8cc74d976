/*
 * Reads the stored geofences, collects their ids, hands those ids to the geofence listener and
 * then clears the repository. execute forwards to stopTracking, whose Unit parameter carries no
 * data.
 */
package geofence.usecase;

import app.logging.Logger;
import app.geofence.callback.GeofenceListener;
import usecase.UseCase;
import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;
import geofence.GeofenceRepository;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StopGeofenceTrackingUseCase extends UseCase {

    public final GeofenceRepository geofenceRepository;
    public final GeofenceListener geofencingUtils;

    public StopGeofenceTrackingUseCase(
            GeofenceRepository geofenceRepository,
            GeofenceListener geofencingUtils
    ) {
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        Intrinsics.checkNotNullParameter(geofencingUtils, "geofencingUtils");
        this.geofenceRepository = geofenceRepository;
        this.geofencingUtils = geofencingUtils;
    }

    public void stopTracking(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Iterable geofences = geofenceRepository.getGeofences();
        // Capacity follows the stored count when it is known and is 10 otherwise. The ids keep the
        // order in which the repository returns the geofences.
        ArrayList<String> trackedGeofences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(geofences, 10));
        for (GeofenceInfo info : (Iterable<GeofenceInfo>) geofences) {
            trackedGeofences.add(info.getId());
        }
        // The ids are gathered and passed on before clearGeofences, because the repository no
        // longer yields them after the clear. With nothing stored, an empty list is still passed
        // and the clear still runs.
        geofencingUtils.onGeofenceIdsLoaded(trackedGeofences);
        geofenceRepository.clearGeofences();
        Logger.Companion.log("StopTrackingGeofencesUseCase", "Tracked geofences removed");
    }

    // Generic entry point of the use case, forwarding to the typed one
    @Override
    public Object execute(Object params) {
        stopTracking((Unit) params);
        return Unit.INSTANCE;
    }
}
