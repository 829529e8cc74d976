/*
 * Turns a no-argument callback into an error handler: the exception is ignored and the callback
 * runs, so a failure continues the same flow as a success.
 */
package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssignmentErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final Function0<Unit> callback;

    public AssignmentErrorCallback(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Exception exception) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
