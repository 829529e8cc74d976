package app.callback;

/**
 * Refreshes the vehicle assignment in the background (app/obdabex/scheduler/
 * ObdaBexRefreshScheduler); ScheduleObdaBexSyncUseCase calls it scheduleSync.
 */
public interface ObdaBexInfoBackgroundService {
    void enqueueRefresh();

    default void scheduleSync() {
        enqueueRefresh();
    }
}
