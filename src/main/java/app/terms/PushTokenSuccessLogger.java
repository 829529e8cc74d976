/*
 * Singleton callback for a successful push-token registration; it writes a fixed log line under
 * the terms presenter's tag and returns Unit.
 */
package app.terms;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushTokenSuccessLogger extends Lambda<Unit> implements Function1<Unit, Unit> {
    public static final PushTokenSuccessLogger INSTANCE = new PushTokenSuccessLogger();

    public PushTokenSuccessLogger() {
        // Sets the function's arity to one argument.
        super(1);
    }

    public final void logPushTokenRegistered(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.Companion.log("TermsAndConditionsPresenter", "Successfully registered push token");
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Unit p1) {
        // The Unit argument carries no data and is only null-checked before the fixed message is
        // logged.
        logPushTokenRegistered(p1);
        return Unit.INSTANCE;
    }
}
