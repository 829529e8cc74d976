/*
 * An error handler for the assignment load: it ignores the exception and runs the completion
 * callback, so the load chain goes on even when fetching fails.
 */
package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final Function0<Unit> callback;

    public LoadErrorCallback(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Exception exception) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
