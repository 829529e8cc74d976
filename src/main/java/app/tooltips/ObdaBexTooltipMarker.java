package app.tooltips;

import kotlin.Unit;
import sync.timing.BackoffTimer;
import usecase.UseCase;

/**
 * Records a vehicle assignment tooltip display. ObdaBexTooltipPolicy reads the shown
 * count from this repository and offers the tooltip only while it is zero.
 */
public final class ObdaBexTooltipMarker extends UseCase<Unit, Unit> {
    public final BackoffTimer obdaBexTooltipRepository;

    public ObdaBexTooltipMarker(
            BackoffTimer obdaBexTooltipRepository
    ) {
        this.obdaBexTooltipRepository = obdaBexTooltipRepository;
    }

    @Override
    public Unit execute(Unit unit) {
        markObdaBexTooltipShown(unit);
        return Unit.INSTANCE;
    }

    public void markObdaBexTooltipShown(Unit unit) {
        obdaBexTooltipRepository.markShown();
    }
}
