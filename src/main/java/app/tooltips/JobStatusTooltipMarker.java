package app.tooltips;

import java.util.Date;
import lo.d0_2;
import sync.timing.SyncTimestamp;
import usecase.UseCase;

public final class JobStatusTooltipMarker extends UseCase<d0_2, d0_2> {
    public final SyncTimestamp jobStatusTooltipRepository;

    public JobStatusTooltipMarker(SyncTimestamp jobStatusTooltipRepository) {
        this.jobStatusTooltipRepository = jobStatusTooltipRepository;
    }


    public void markStatusTooltipShown(d0_2 unit) {
        // Only the first display stores a date. The 14-day wait in JobStatusTooltipPolicy
        // therefore counts from the first display, not the latest one.
        if(jobStatusTooltipRepository.getFirstShownDate() == null) {
            jobStatusTooltipRepository.setFirstShownDate(new Date());
        }
        jobStatusTooltipRepository.markShown();
    }

    @Override
    public d0_2 execute(d0_2 unit) {
        markStatusTooltipShown(unit);
        return d0_2.a;
    }
}
