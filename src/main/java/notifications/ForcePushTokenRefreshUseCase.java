/*
 * Asks NotificationTokenManager to refresh the push token and returns Unit.
 * LoginHandler.startLogin runs it at the start of every login and continues to user info whichever
 * way it ends.
 */
package notifications;

import usecase.UseCase;

import notification.NotificationTokenManager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ForcePushTokenRefreshUseCase extends UseCase<Unit, Unit> {
    public final NotificationTokenManager notificationTokenManager;

    public ForcePushTokenRefreshUseCase(NotificationTokenManager notificationTokenManager) {
        super();
        Intrinsics.checkNotNullParameter(notificationTokenManager, "notificationTokenManager");
        this.notificationTokenManager = notificationTokenManager;
    }

    @Override
    public Unit execute(Unit unit) {
        this.notificationTokenManager.refresh();
        return Unit.INSTANCE;
    }
}
