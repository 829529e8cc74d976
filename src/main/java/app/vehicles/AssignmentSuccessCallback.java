/*
 * Turns a no-argument callback into a success handler for a use case that returns Unit: the result
 * is dropped and the callback runs.
 */
package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssignmentSuccessCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Function0<Unit> callback;

    public AssignmentSuccessCallback(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Unit unit) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
