/*
 * Given a start date string, this use case first clears the repository's cache and then passes the
 * same string to the logger's log method. execute only forwards its parameter to replaceAssignment
 * and returns Unit.
 */
package app.obdabex;

import app.callback.JobLogger;
import app.obdabex.repository.ObdaBexRepository;

import usecase.UseCase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ReplaceObdaBexUseCase extends UseCase<Unit, String> {
    public final JobLogger updateService;
    public final ObdaBexRepository repository;

    public ReplaceObdaBexUseCase(JobLogger obdaBexUpdateService,
                                           ObdaBexRepository obdaBexRepository) {
        updateService = obdaBexUpdateService;
        repository = obdaBexRepository;
    }

    public void replaceAssignment(@NotNull String startDate) {
        // The cache is cleared before the log call, so logging happens after the repository's
        // cached state has been dropped.
        repository.clearCache();

        updateService.log(startDate);
    }

    @Override
    public Unit execute(@NotNull String params) {
        replaceAssignment(params);
        return Unit.INSTANCE;
    }
}
