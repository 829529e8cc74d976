/*
 * Decides whether to show the job status tooltip and allows at most two displays. The first is
 * offered while the shown count is zero. The second needs no job status interaction, at least five
 * job details visits, and at least 14 days since the first-shown date stamped by
 * JobStatusTooltipMarker.
 */
package app.tooltips;

import app.common2.DateHelper;
import app.playback.control.PlaybackController;
import java.util.Date;
import kotlin.Unit;
import sync.timing.SyncTimestamp;
import usecase.UseCase;

public final class JobStatusTooltipPolicy extends UseCase<Boolean, Unit> {

    public final PlaybackController jobDetailsUserInteractionRepository;
    public final SyncTimestamp jobStatusTooltipRepository;
    public final DateHelper dateUtils;

    public JobStatusTooltipPolicy(
            PlaybackController jobDetailsUserInteractionRepository,
            SyncTimestamp jobStatusTooltipRepository,
            DateHelper dateUtils
    ) {
        this.jobDetailsUserInteractionRepository = jobDetailsUserInteractionRepository;
        this.jobStatusTooltipRepository = jobStatusTooltipRepository;
        this.dateUtils = dateUtils;
    }

    @Override
    public Boolean execute(Unit unit) {
        int tooltipVisitCount = jobStatusTooltipRepository.getTimesShown();
        boolean shouldShow;
        // The first display is unconditional; a second one waits for enough
        // job details visits and days since the first display
        switch (tooltipVisitCount) {
            case 0:
                shouldShow = true;
                break;
            case 1:
                shouldShow = shouldDisplayStatusTooltip();
                break;
            // Two or more recorded displays end the tooltip for good.
            default:
                shouldShow = false;
                break;
        }

        return shouldShow;
    }

    public final boolean shouldDisplayStatusTooltip() {
        boolean toggleFSDInFormsHasBeenClicked = jobDetailsUserInteractionRepository.hasInteractedWithJobStatus();
        if (toggleFSDInFormsHasBeenClicked) {
            return false;
        } else {
            Date firstSync = jobStatusTooltipRepository.getFirstShownDate();
            // Without a stored first-shown date the 14-day wait has no start, so the second
            // display is withheld.
            if (firstSync != null) {
                int numberOfTimesUserVisitedJobDetails = jobDetailsUserInteractionRepository.getJobDetailsVisitCount();
                int daysBetweenFirstSyncAndNow = dateUtils.daysBetween(firstSync, new Date());
                // For example, six visits with daysBetween returning 13 give false; the same six
                // visits with a result of 14 give true.
                return numberOfTimesUserVisitedJobDetails >= 5 && daysBetweenFirstSyncAndNow >= 14;
            }
            return false;
        }
    }
}
