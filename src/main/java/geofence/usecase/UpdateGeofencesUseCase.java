/*
 * Rebuilds the geofence list from every stored visit and, when it is non-empty, runs two steps in
 * order. First, removeGeofences filters the list through the geofence repository and passes any
 * matches to the listener. Then updateTrackedGeofences turns the list into ids through the
 * repository and hands them to the visit listener and then to the geofence listener. Each step
 * stops early on an empty list, and execute forwards to updateFromVisits with a data-free Unit.
 */
package geofence.usecase;

import app.logging.Logger;
import app.geofence.callback.GeofenceListener;
import usecase.UseCase;
import app.visits.listener.VisitListener;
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

public final class UpdateGeofencesUseCase extends UseCase {

    public final VisitStore visitsRepository;
    public final GeofenceRepository geofenceRepository;
    public final GeofenceListener geofencingUtils;
    public final VisitListener notificationScheduler;

    public UpdateGeofencesUseCase(
            VisitStore visitsRepository,
            GeofenceRepository geofenceRepository,
            GeofenceListener geofencingUtils,
            VisitListener notificationScheduler
    ) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        Intrinsics.checkNotNullParameter(geofencingUtils, "geofencingUtils");
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        this.visitsRepository = visitsRepository;
        this.geofenceRepository = geofenceRepository;
        this.geofencingUtils = geofencingUtils;

        this.notificationScheduler = notificationScheduler;
    }

    public void updateFromVisits(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Iterable allVisits = visitsRepository.getAllVisits();
        Function1 mapper = GeofenceModelMapperKt.toGeofenceInfo();
        ArrayList visits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allVisits, 10));
        for (Object visit : allVisits) {
            visits.add(mapper.invoke(visit));
        }
        // With no visits neither step runs and nothing is logged, so the repository and both
        // listeners are left untouched.
        if (visits.isEmpty()) return;
        removeGeofences(visits);
        updateTrackedGeofences(visits);
    }

    public final void updateTrackedGeofences(List<GeofenceInfo> visits) {
        List<String> changedGeofenceIds = findChangedIds(visits);
        // Returns before either listener is called when the repository yields no ids. Otherwise
        // the visit listener gets the ids before the geofence listener does, and the log counts
        // visits, not ids.
        if (changedGeofenceIds.isEmpty()) return;
        scheduleNotifications(changedGeofenceIds);
        refreshRegistration(changedGeofenceIds);
        Logger.Companion.log("GeofencesUseCase", "Updated tracked geofences " + visits.size());
    }

    public final void removeGeofences(List<GeofenceInfo> visits) {
        List<GeofenceInfo> geofences = geofenceRepository.filterGeofences(visits);
        // Only the filtered list reaches the listener, but the log counts every visit passed in;
        // for example, 5 visits with 2 matches logs 5.
        if (geofences.isEmpty()) return;
        geofencingUtils.onGeofencesLoaded(geofences);
        Logger.Companion.log("GeofencesUseCase", "Removed tracked geofences " + visits.size());
    }

    public final List<String> findChangedIds(List<GeofenceInfo> visits) {
        return geofenceRepository.toNames(visits);
    }

    public final void refreshRegistration(List<String> changedGeofenceIds) {
        geofencingUtils.onGeofenceIdsLoaded(changedGeofenceIds);
    }

    public final void scheduleNotifications(List<String> changedGeofenceIds) {
        // Passes the ids to the visit listener's onVisitsRemoved callback; updateTrackedGeofences
        // then hands the same list to refreshRegistration.
        notificationScheduler.onVisitsRemoved(changedGeofenceIds);
    }

    // Generic entry point of the use case, forwarding to the typed one
    @Override
    public Object execute(Object params) {
        updateFromVisits((Unit) params);
        return Unit.INSTANCE;
    }
}
