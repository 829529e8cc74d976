package app.visits.data;

/**
 * Queues a visit's sync by id, implemented by app/visits/VisitSyncScheduler. enqueue is the name
 * VisitsDataRepository calls.
 */
public interface VisitCommandQueue {
    void scheduleVisitSync(String visitId);

    default void enqueue(String visitId) {
        scheduleVisitSync(visitId);
    }
}
