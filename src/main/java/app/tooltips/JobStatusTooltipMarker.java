/*
 * Records a job status tooltip display. It stamps the first-shown date only on the first call, so
 * later calls keep the original date, then increments the shown count through markShown.
 */
package app.tooltips;

import java.util.Date;
import kotlin.Unit;
import sync.timing.SyncTimestamp;
import usecase.UseCase;

public final class JobStatusTooltipMarker extends UseCase<Unit, Unit> {
    public final SyncTimestamp jobStatusTooltipRepository;

    public JobStatusTooltipMarker(SyncTimestamp jobStatusTooltipRepository) {
        this.jobStatusTooltipRepository = jobStatusTooltipRepository;
    }


    public void markStatusTooltipShown(Unit unit) {
        // JobStatusTooltipPolicy measures its 14-day wait from this date.
        if(jobStatusTooltipRepository.getFirstShownDate() == null) {
            jobStatusTooltipRepository.setFirstShownDate(new Date());
        }
        jobStatusTooltipRepository.markShown();
    }

    @Override
    public Unit execute(Unit unit) {
        markStatusTooltipShown(unit);
        return Unit.INSTANCE;
    }
}
