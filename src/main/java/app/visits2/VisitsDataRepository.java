/*
 * Implements VisitStore on top of a local visit repository, a remote service, an acknowledgement
 * callback and a command queue. Reads are served from the local repository. findVisit fetches a
 * visit from the remote service and caches it locally. deleteVisitsInRange reconciles one range
 * against remote metadata: it queues ids that are missing locally or whose lastUpdated differs,
 * then removes local visits the remote no longer lists. Acknowledgement changes are saved locally
 * before the callback is notified.
 */
package app.visits2;

import com.telmera.fsdapp.data.visits.model.VisitMetadata;
import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;
import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.ArrayList;
import java.util.List;

import app.acknowledge.AcknowledgeCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.visits.data.VisitCommandQueue;
import app.visits.data.VisitRemoteService;
import app.visits.data.VisitRepository;
import app.visits.store.VisitStore;

public final class VisitsDataRepository implements VisitStore {

    public static final Companion Companion = new Companion(null);

    public final VisitRepository visitsDao;
    public final VisitRemoteService visitsService;
    public final AcknowledgeCallback visitAckService;
    public final VisitCommandQueue visitCommandQueue;

    public VisitsDataRepository(
            VisitRepository visitsDao,
            VisitRemoteService visitsService,
            AcknowledgeCallback visitAckService,
            VisitCommandQueue visitCommandQueue
    ) {
        this.visitsDao = visitsDao;
        this.visitsService = visitsService;
        this.visitAckService = visitAckService;
        this.visitCommandQueue = visitCommandQueue;
    }

    @Override
    public void setAcknowledgeState(String visitId, AcknowledgeState acknowledgementState) {
        Visit visit = getVisit(visitId);
        if ((visit != null) &&
                (!Intrinsics.areEqual(visit.getAcknowledgementState(), acknowledgementState.getState()))) {
            visit.setAcknowledgementState(acknowledgementState.getState());
            saveVisit(visit);
            visitAckService.onAcknowledged(visitId, acknowledgementState);
        }
    }

    @Override
    public com.telmera.fsdapp.domain.visits.model.Visit getVisit(String visitId) {
        Logger.Companion.log("VisitsDataRepository", "Getting visit by id " + visitId);
        return visitsDao.findById(visitId);
    }

    @Override
    public com.telmera.fsdapp.domain.visits.model.Visit findVisit(String visitId) {
        Visit visit = visitsService.fetchVisit(visitId);
        visitsDao.save(visit);
        return visit;
    }

    @Override
    public List<Visit> getAllVisits() {
        Iterable<Visit> todayVisits = visitsDao.findByRange(RangeFilter.TODAY);
        Function1<Visit, Boolean> filter = getActiveVisitFilter();
        List<Visit> result = new ArrayList<>();
        for (Visit visit : todayVisits) {
            if (filter.invoke(visit)) {
                result.add(visit);
            }
        }
        return result;
    }

    @Override
    public List<Visit> getVisitsInRange(RangeFilter rangeFilter) {
        Logger.Companion.log("VisitsDataRepository", "Loading visits by range " + rangeFilter);
        return visitsDao.findByRange(rangeFilter);
    }

    @Override
    public void deleteVisitsInRange(RangeFilter range) {
        Logger.Companion.log("VisitsDataRepository", "Refreshing visits by range " + range);
        List<VisitMetadata> visitMetadata = visitsService.fetchMetadata(range);

        for (String visitId : this.findVisitsToSync(visitMetadata)) {
            Logger.Companion.log("VisitsDataRepository", "Adding to queue visit id: " + visitId);
            this.visitCommandQueue.enqueue(visitId);
        }
        for (String visitId : this.findVisitsToDelete(range, visitMetadata)) {
            Logger.Companion.log("VisitsDataRepository", "Deleting visit with id: " + visitId);
            this.visitsDao.delete(visitId);
        }
    }

    /**
     * Only visits already stored are checked here; ids that are not stored are left to
     * findUncachedVisits. Timestamps are compared in milliseconds, and equal times mean the visit
     * is current.
     */
    public final List<String> findOutOfDateVisits(List<VisitMetadata> visitMetadata) {
        Logger.Companion.log("VisitsDataRepository", "Getting visits out of date");
        List<String> result = new ArrayList<>();

        for (VisitMetadata visitItem : visitMetadata) {
            com.telmera.fsdapp.domain.visits.model.Visit storedVisit = this.visitsDao.findById(visitItem.getId());

            if ((storedVisit != null) &&
                    (visitItem.getLastUpdated().getTime()
                            != storedVisit.getLastUpdated().getTime())
            ) {
                result.add(visitItem.getId());
            }
        }

        return result;
    }

    /**
     * First keeps metadata whose id the repository does not contain, then maps the kept items to
     * their ids. The 10 passed to collectionSizeOrDefault is only an initial capacity hint.
     */
    public final List<String> findUncachedVisits(List<VisitMetadata> visitMetadata) {
        Logger.Companion.log("VisitsDataRepository", "Getting visit not cached");
        List<VisitMetadata> filterList = new ArrayList<>();

        for (VisitMetadata visitItem : visitMetadata) {
            if (!this.visitsDao.contains(visitItem.getId())) {
                filterList.add(visitItem);
            }
        }

        List<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterList, 10));
        for (VisitMetadata visitItem : filterList) {
            result.add(visitItem.getId());
        }

        return result;
    }

    /**
     * Collects the remote ids, then asks the repository for stored visits in the range whose ids
     * are not among them.
     */
    public final List<String> findVisitsToDelete(RangeFilter range, List<VisitMetadata> visitMetadata) {
        Logger.Companion.log("VisitsDataRepository", "Getting visits to delete");
        List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visitMetadata, 10));
        for (VisitMetadata visitMetadataItem : visitMetadata) {
            ids.add(visitMetadataItem.getId());
        }

        Iterable<com.telmera.fsdapp.domain.visits.model.Visit> visits = visitsDao.findNotIn(range, ids);
        List<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visits, 10));
        for (com.telmera.fsdapp.domain.visits.model.Visit visit : visits) {
            result.add(visit.getId());
        }

        return result;
    }

    /**
     * Uncached ids come first, then out-of-date ids. distinct keeps the first occurrence of each,
     * so repeated metadata ids are queued only once.
     */
    public final List<String> findVisitsToSync(List<VisitMetadata> visitMetadata) {
        List<String> uncached = findUncachedVisits(visitMetadata);
        List<String> outOfDate = findOutOfDateVisits(visitMetadata);
        return CollectionsKt.distinct(CollectionsKt.plus(uncached, outOfDate));
    }

    @Override
    public void saveVisit(com.telmera.fsdapp.domain.visits.model.Visit visit) {
        visitsDao.save(visit);
    }

    /**
     * Only enqueues the id on the command queue; nothing is removed from the repository here.
     */
    @Override
    public void deleteVisit(String visitId) {
        visitCommandQueue.enqueue(visitId);
    }

    /**
     * Returns the shared stateless filter instance instead of allocating one per call.
     */
    public final Function1<com.telmera.fsdapp.domain.visits.model.Visit, Boolean> getActiveVisitFilter() {
        return ActiveVisitFilter.INSTANCE;
    }

    /**
     * Holds no members; the constructor taking the marker just delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
