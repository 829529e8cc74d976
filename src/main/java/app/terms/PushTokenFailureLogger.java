/*
 * Singleton callback for a failed push-token registration; it writes a fixed log line under the
 * terms presenter's tag and ignores the exception's details.
 */
package app.terms;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushTokenFailureLogger extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final PushTokenFailureLogger INSTANCE = new PushTokenFailureLogger();

    public PushTokenFailureLogger() {
        // Sets the function's arity to one argument.
        super(1);
    }

    public final void logPushTokenError(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.Companion.log("TermsAndConditionsPresenter", "Could not register push token");
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception p1) {
        // The exception is passed on but never logged, so only the fixed message appears.
        logPushTokenError(p1);
        return Unit.INSTANCE;
    }
}
