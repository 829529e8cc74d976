package usecase;

import kotlin.jvm.functions.Function1;

/**
 * The extension form of UseCase.execute(params, onResult, onError) as Java callers see it, with the
 * default bridge's mask (2 leaves out onResult, 4 onError).
 */
public final class BaseUseCaseExKt {
    private BaseUseCaseExKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void execute(UseCase useCase, Object params, Function1 onResult, Function1 onError,
                               int mask, Object unused) {
        UseCase.execute$default(useCase, params, onResult, onError, mask, unused);
    }
}
