/*
 * Refreshes OBDA BEX data either through a background service or directly, depending on a session
 * check. execute forwards to sync, which asks SessionState whether the "obdaBex" key is allowed.
 * If it is, the background service schedules a sync; otherwise the repository's refresh is called
 * within the same call.
 */
package app.obdabex;

import app.callback.ObdaBexInfoBackgroundService;
import app.callbacks.SessionState;
import app.obdabex.repository.ObdaBexRepository;

import usecase.UseCase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ScheduleObdaBexSyncUseCase extends UseCase<Unit, Unit> {
    public final ObdaBexRepository repository;
    public final SessionState backgroundWorkService;
    public final ObdaBexInfoBackgroundService obdaBexInfoBackgroundService;

    public ScheduleObdaBexSyncUseCase(ObdaBexRepository repository, SessionState backgroundWorkService, ObdaBexInfoBackgroundService obdaBexInfoBackgroundService) {
        this.repository = repository;
        this.backgroundWorkService = backgroundWorkService;
        this.obdaBexInfoBackgroundService = obdaBexInfoBackgroundService;
    }

    public void sync(@NotNull Unit params) {
        // The "obdaBex" key decides whether background work is permitted for this
        // feature.
        if (backgroundWorkService.isAllowed("obdaBex")) {
            obdaBexInfoBackgroundService.scheduleSync();
        } else {
            // Fallback path: when background work is not allowed, the refresh is not deferred to
            // the background service.
            repository.refresh();
        }
    }

    @Override
    public Unit execute(@NotNull Unit params) {
        sync(params);
        return Unit.INSTANCE;
    }
}
