/*
 * Takes no input and returns nothing. Each execution clears the push token held in the injected
 * PushTokenStore, with no condition around the call.
 */
package notifications;

import app.notifications.PushTokenStore;

import usecase.UseCase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPushTokenUseCase extends UseCase<Unit, Unit> {
    public final PushTokenStore pushTokenRepository;

    public ClearPushTokenUseCase(PushTokenStore tokenRepo) {
        super();
        Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
        this.pushTokenRepository = tokenRepo;
    }

    @Override
    public Unit execute(Unit unit) {
        this.pushTokenRepository.clearToken();
        return Unit.INSTANCE;
    }
}
