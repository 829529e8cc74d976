/*
 * Registers the current push token with PushTokenService. The token is read from PushTokenStore at
 * execution time, so the registered value is whatever the store holds at that moment.
 */
package notifications;

import app.notifications.PushTokenStore;

import usecase.UseCase;

import registration.PushTokenService;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterTokenUseCase extends UseCase<Unit, Unit> {
    public final PushTokenStore pushTokenRepository;
    public final PushTokenService pushTokenService;

    public RegisterTokenUseCase(PushTokenStore pushTokenRepository, PushTokenService pushTokenService) {
        super();
        Intrinsics.checkNotNullParameter(pushTokenRepository, "pushTokenRepository");
        Intrinsics.checkNotNullParameter(pushTokenService, "pushTokenService");
        this.pushTokenRepository = pushTokenRepository;
        this.pushTokenService = pushTokenService;
    }

    @Override
    public Unit execute(Unit unit) {
        // LoginHandler opens the main screen after this use case reports either success or
        // failure.
        this.pushTokenService.registerToken(this.pushTokenRepository.getToken());
        return Unit.INSTANCE;
    }
}
