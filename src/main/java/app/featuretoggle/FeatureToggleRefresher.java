/*
 * Decides when feature toggles are due for a refresh, using a stored next-refresh timestamp.
 * refreshIfNeeded compares the current time with that timestamp; once it has passed, it starts the
 * refresh use case and moves the timestamp to the value from getTomorrowMillis. When the use
 * case's callback runs, a FEATURE_TOGGLES_UPDATED intent is dispatched.
 */
package app.featuretoggle;

import app.platform.IntentHelper;
import app.timestamp.FeatureRefreshPolicy;
import app.timestamp.TimestampStore;
import app.featuretoggle.usecase.RefreshFeatureTogglesUseCase;
import app.common2.DateHelper;
import util.media.ReceiverRegistrar;

import usecase.UseCase;

import kotlin.Unit;

import java.util.Calendar;

public final class FeatureToggleRefresher implements FeatureRefreshPolicy {

    public final TimestampStore featureToggleRefreshDao;
    public final DateHelper dateUtils;
    public final RefreshFeatureTogglesUseCase refreshFeatureTogglesUseCase;
    public final ReceiverRegistrar localBroadcastUtil;

    public FeatureToggleRefresher(TimestampStore featureToggleRefreshDao, DateHelper dateUtils, RefreshFeatureTogglesUseCase refreshFeatureTogglesUseCase, ReceiverRegistrar localBroadcastUtil) {
        this.featureToggleRefreshDao = featureToggleRefreshDao;
        this.dateUtils = dateUtils;
        this.refreshFeatureTogglesUseCase = refreshFeatureTogglesUseCase;
        this.localBroadcastUtil = localBroadcastUtil;
    }

    @Override
    public void refreshIfNeeded() {
        if (isStale(Calendar.getInstance().getTimeInMillis())) {
            // Notify listeners once the toggles have been refreshed
            UseCase.execute(this.refreshFeatureTogglesUseCase, Unit.INSTANCE, it -> {
                this.localBroadcastUtil.dispatchIntent(IntentHelper.createActionIntent("FEATURE_TOGGLES_UPDATED"));
                return Unit.INSTANCE;
            }, null, 4, null);
            // Runs right after execute returns rather than inside the callback, so the next due
            // time moves forward even if the callback never runs.
            updateLastRefresh();
        }
    }

    @Override
    public void updateLastRefresh() {
        this.featureToggleRefreshDao.setTimestamp(this.dateUtils.getTomorrowMillis());
    }

    /**
     * Becomes stale once now reaches the stored time. For a stored value of 1000, now = 1000 gives
     * true and now = 999 gives false.
     */
    public final boolean isStale(long now) {
        return now >= this.featureToggleRefreshDao.getTimestamp();
    }
}
