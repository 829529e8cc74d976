/*
 * Takes a push token string and saves it to PushTokenStore when it is non-empty; an empty string
 * returns without touching the store.
 */
package notifications;

import app.notifications.PushTokenStore;

import usecase.UseCase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePushTokenUseCase extends UseCase<Unit, String> {
    public final PushTokenStore pushTokenRepository;

    public DeletePushTokenUseCase(PushTokenStore pushTokenRepository) {
        super();
        Intrinsics.checkNotNullParameter(pushTokenRepository, "pushTokenRepository");
        this.pushTokenRepository = pushTokenRepository;
    }

    @Override
    public Unit execute(String str) {
        CharSequence charSequence = str;
        // An empty token is ignored
        if (charSequence.length() == 0) {
            return Unit.INSTANCE;
        }
        // For example "abc" is passed to saveToken as given, while "" never reaches it.
        this.pushTokenRepository.saveToken(str);
        return Unit.INSTANCE;
    }
}
