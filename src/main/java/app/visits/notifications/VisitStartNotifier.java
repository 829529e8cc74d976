/*
 * Use case that takes a visit id and looks the visit up in the VisitStore. Only when the visit
 * exists and its status equals the STARTED or FINISHED status value does it pass a one-element
 * list holding that id to the listener's onVisitsRemoved and report true. In every other case it
 * returns false without calling the listener.
 */
package app.visits.notifications;

import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.visits.listener.VisitListener;
import app.visits.store.VisitStore;
import usecase.UseCase;

public final class VisitStartNotifier extends UseCase<Boolean, String> {
    public final VisitStore visitsRepository;
    public final VisitListener notificationScheduler;

    public VisitStartNotifier(VisitStore visitsRepository, VisitListener notificationScheduler) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        this.visitsRepository = visitsRepository;
        this.notificationScheduler = notificationScheduler;
    }

    @Override
    public Boolean execute(String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Visit visit = visitsRepository.getVisit(params);
        // Intrinsics.areEqual is a null-safe equals, so a visit with a null status fails both
        // comparisons and yields false.
        if (visit == null || (!Intrinsics.areEqual(visit.getStatus(), VisitStatus.STARTED.getStatus())
                && !Intrinsics.areEqual(visit.getStatus(), VisitStatus.FINISHED.getStatus()))) {
            return false;
        }
        notificationScheduler.onVisitsRemoved(CollectionsKt.listOf(params));
        return true;
    }
}
