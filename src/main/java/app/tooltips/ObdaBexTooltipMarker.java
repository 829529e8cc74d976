package app.tooltips;

import lo.d0_2;
import sync.timing.BackoffTimer;
import usecase.UseCase;

/**
 * Records a vehicle assignment tooltip display. ObdaBexTooltipPolicy reads the shown
 * count from this repository and offers the tooltip only while it is zero.
 */
public final class ObdaBexTooltipMarker extends UseCase<d0_2, d0_2> {
    public final BackoffTimer obdaBexTooltipRepository;

    public ObdaBexTooltipMarker(
            BackoffTimer obdaBexTooltipRepository
    ) {
        this.obdaBexTooltipRepository = obdaBexTooltipRepository;
    }

    @Override
    public d0_2 execute(d0_2 unit) {
        markObdaBexTooltipShown(unit);
        return d0_2.a;
    }

    public void markObdaBexTooltipShown(d0_2 unit) {
        obdaBexTooltipRepository.markShown();
    }
}
