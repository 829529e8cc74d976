/*
 * Decides whether to show the job details Fab tooltip. It shows it only when the tooltip has never
 * been shown, the user has not interacted with the Fab, and job details have been visited at least
 * five times. JobDetailsFabTooltipMarker records the display that later makes this return false.
 */
package app.tooltips;

import app.playback.control.PlaybackController;
import kotlin.Unit;
import sync.timing.ResettableCounter;
import usecase.UseCase;

public final class JobDetailsFabTooltipPolicy extends UseCase<Boolean, Unit> {

    public final PlaybackController jobDetailsUserInteractionRepository;
    public final ResettableCounter jobDetailsFabTooltipRepository;

    public JobDetailsFabTooltipPolicy(
            PlaybackController jobDetailsUserInteractionRepository,
            ResettableCounter jobDetailsFabTooltipRepository
    ) {
        this.jobDetailsUserInteractionRepository = jobDetailsUserInteractionRepository;
        this.jobDetailsFabTooltipRepository = jobDetailsFabTooltipRepository;
    }

    @Override
    public Boolean execute(Unit unit) {
        // The tooltip is only considered while it has never been shown
        return jobDetailsFabTooltipRepository.getTimesShown() == 0
                ? shouldDisplayFabTooltip()
                : false;
    }

    /**
     * Any Fab interaction rules the tooltip out for good; otherwise four visits give false and a
     * fifth gives true.
     */
    public final boolean shouldDisplayFabTooltip() {
        boolean toggleFSDInFormsHasBeenClicked = jobDetailsUserInteractionRepository.hasInteractedWithFab();
        if (toggleFSDInFormsHasBeenClicked) {
            return false;
        } else {
            int numberOfTimesUserVisitedJobDetails = jobDetailsUserInteractionRepository.getJobDetailsVisitCount();
            return numberOfTimesUserVisitedJobDetails >= 5;
        }
    }
}
