/*
 * Singleton callback for a failed feature-toggle refresh; it writes a fixed log line under the
 * terms presenter's tag and ignores the exception's details.
 */
package app.terms;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshFailureLogger extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final RefreshFailureLogger INSTANCE = new RefreshFailureLogger();

    public RefreshFailureLogger() {
        // Sets the function's arity to one argument.
        super(1);
    }

    public final void logRefreshError(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.Companion.log("TermsAndConditionsPresenter", "Could not refresh feature toggles");
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception p1) {
        // The exception is passed on but never logged, so only the fixed message appears.
        logRefreshError(p1);
        return Unit.INSTANCE;
    }
}
