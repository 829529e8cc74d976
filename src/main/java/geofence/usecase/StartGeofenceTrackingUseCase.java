/*
 * Loads every stored visit, maps each one to a GeofenceInfo and hands the whole list to
 * registerGeofences. That method persists the list in the geofence repository and then passes it
 * to the geofence listener. The typed startTracking and the generic execute run the same path;
 * params carries no data and only has to be non-null.
 */
package geofence.usecase;

import app.logging.Logger;
import app.geofence.callback.GeofenceListener;
import usecase.UseCase;
import app.visits.store.VisitStore;
import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;
import com.telmera.fsdapp.domain.geofence.model.GeofenceModelMapperKt;
import geofence.GeofenceRepository;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StartGeofenceTrackingUseCase extends UseCase {

    public final VisitStore visitsRepository;
    public final GeofenceRepository geofenceRepository;
    public final GeofenceListener geofencingUtils;

    public StartGeofenceTrackingUseCase(
            VisitStore visitsRepository,
            GeofenceRepository geofenceRepository,
            GeofenceListener geofencingUtils
    ) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        Intrinsics.checkNotNullParameter(geofencingUtils, "geofencingUtils");
        this.visitsRepository = visitsRepository;
        this.geofenceRepository = geofenceRepository;
        this.geofencingUtils = geofencingUtils;
    }

    public void startTracking(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Iterable visits = visitsRepository.getAllVisits();
        Function1 mapper = GeofenceModelMapperKt.toGeofenceInfo();
        // Sizes the list from the visit count when visits is a collection and starts at 10
        // otherwise. Each visit yields exactly one geofence, so the logged count equals the number
        // of visits.
        ArrayList allVisits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visits, 10));
        for (Object visit : visits) {
            allVisits.add(mapper.invoke(visit));
        }
        registerGeofences(allVisits);
        Logger.Companion.log("GeofencesUseCase", "Start tracking geofences with " + allVisits.size() + " geofences");
    }

    /**
     * Saves before notifying, so the repository already holds the list when the listener sees it.
     * An empty list is saved and passed on as well.
     */
    public final void registerGeofences(List<GeofenceInfo> geofences) {
        geofenceRepository.saveGeofences(geofences);
        geofencingUtils.onGeofencesLoaded(geofences);
    }

    // Generic entry point of the use case, forwarding to the typed one
    @Override
    public Object execute(Object params) {
        startTracking((Unit) params);
        return Unit.INSTANCE;
    }
}
