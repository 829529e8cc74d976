package app.tooltips;

import lo.d0_2;
import sync.timing.ResettableCounter;
import usecase.UseCase;

/**
 * Records a FAB tooltip display. JobDetailsFabTooltipPolicy reads the shown count from the same
 * repository and offers the tooltip only while that count is zero.
 */
public final class JobDetailsFabTooltipMarker extends UseCase<d0_2, d0_2> {

    public final ResettableCounter jobDetailsFabTooltipRepository;

    public JobDetailsFabTooltipMarker(ResettableCounter jobDetailsFabTooltipRepository) {
        this.jobDetailsFabTooltipRepository = jobDetailsFabTooltipRepository;
    }

    @Override
    public d0_2 execute(d0_2 unit) {
        markFabTooltipShown(unit);
        return d0_2.a;
    }

    public void markFabTooltipShown(d0_2 unit) {
        jobDetailsFabTooltipRepository.markShown();
    }
}
