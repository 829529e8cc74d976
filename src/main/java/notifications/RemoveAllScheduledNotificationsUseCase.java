/*
 * Cancels scheduled notifications for every visit in VisitsDataRepository. It loads all visits,
 * collects their ids and passes the whole list to VisitListener.onVisitsRemoved in a single call.
 * It then logs either the removal or that there was nothing to remove.
 */
package notifications;

import app.logging.Logger;
import app.visits.listener.VisitListener;
import app.visits2.VisitsDataRepository;

import com.telmera.fsdapp.domain.visits.model.Visit;

import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAllScheduledNotificationsUseCase extends UseCase<Unit, Unit> {
    public final VisitListener notificationScheduler;
    public final VisitsDataRepository visitsRepository;

    public RemoveAllScheduledNotificationsUseCase(VisitsDataRepository visitsRepository, VisitListener notificationScheduler) {
        super();
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        this.visitsRepository = visitsRepository;
        this.notificationScheduler = notificationScheduler;
    }

    @Override
    public Unit execute(Unit unit) {
        List<Visit> visits = this.visitsRepository.getAllVisits();
        // Presized to the number of visits, and ids keep repository order; for example 3 visits
        // give a list of 3 ids.
        ArrayList<String> visitIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visits, 10));
        for (Visit visit : visits) {
            visitIds.add(visit.getId());
        }
        // With no stored visits, the scheduler is never called, so onVisitsRemoved never receives
        // an empty list. Geofence notification records are left untouched in both branches.
        if (visitIds.isEmpty()) {
            Logger.Companion.log("RemoveAllScheduledNotificationsUseCase", " Nothing to remove");
        } else {
            this.notificationScheduler.onVisitsRemoved(visitIds);
            Logger.Companion.log("RemoveAllScheduledNotificationsUseCase", "Scheduled notifications removed");
        }
        return Unit.INSTANCE;
    }
}
