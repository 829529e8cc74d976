/*
 * Decides whether to show the ObdaBex tooltip. It shows it only while its shown count is zero, the
 * ReadyStateHandler reports no interaction, user info exists and reports a driver, and the
 * RetryCounter's interaction count is at least five. ObdaBexTooltipMarker increments the shown
 * count that ends the offer.
 */
package app.tooltips;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import app.playback.control.ReadyStateHandler;
import app.playback.control.RetryCounter;
import kotlin.Unit;
import sync.timing.BackoffTimer;
import usecase.UseCase;
import tf.UserInfoRepository;

public final class ObdaBexTooltipPolicy extends UseCase<Boolean, Unit> {

    public final RetryCounter appUserInteractionRepository;
    public final BackoffTimer obdaBexTooltipRepository;
    public final UserInfoRepository userInfoRepository;
    public final ReadyStateHandler obdaBexUserInteractionRepository;

    public ObdaBexTooltipPolicy(
            RetryCounter appUserInteractionRepository,
            BackoffTimer obdaBexTooltipRepository,
            UserInfoRepository userInfoRepository,
            ReadyStateHandler obdaBexUserInteractionRepository
    ) {
        this.appUserInteractionRepository = appUserInteractionRepository;
        this.obdaBexTooltipRepository = obdaBexTooltipRepository;
        this.userInfoRepository = userInfoRepository;
        this.obdaBexUserInteractionRepository = obdaBexUserInteractionRepository;
    }

    @Override
    public Boolean execute(Unit unit) {
        return obdaBexTooltipRepository.getTimesShown() == 0
                ? shouldDisplayObdaBexTooltip()
                : false;
    }

    public final boolean shouldDisplayObdaBexTooltip() {
        boolean toggleFSDInFormHasBeenClicked = obdaBexUserInteractionRepository.hasInteracted();
        if (toggleFSDInFormHasBeenClicked) {
            return false;
        } else {
            // Interaction is checked first, so user info and the count are fetched only when the
            // user has not interacted.
            UserInfo userInfo = userInfoRepository.getUserInfo();
            int countCallAttempt = appUserInteractionRepository.getInteractionCount();
            // The null check comes before isDriver, so missing user info yields false instead of
            // an exception; a driver with four attempts still gets false.
            return userInfo != null && userInfo.isDriver() && countCallAttempt >= 5;
        }
    }
}
