/*
 * Records one display of the job details Fab tooltip through the counter's markShown.
 * JobDetailsFabTooltipPolicy offers that tooltip only while such a counter's shown count is zero.
 */
package app.tooltips;

import kotlin.Unit;
import sync.timing.ResettableCounter;
import usecase.UseCase;

public final class JobDetailsFabTooltipMarker extends UseCase<Unit, Unit> {

    public final ResettableCounter jobDetailsFabTooltipRepository;

    public JobDetailsFabTooltipMarker(ResettableCounter jobDetailsFabTooltipRepository) {
        this.jobDetailsFabTooltipRepository = jobDetailsFabTooltipRepository;
    }

    @Override
    public Unit execute(Unit unit) {
        markFabTooltipShown(unit);
        return Unit.INSTANCE;
    }

    public void markFabTooltipShown(Unit unit) {
        jobDetailsFabTooltipRepository.markShown();
    }
}
