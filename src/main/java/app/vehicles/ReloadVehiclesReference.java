/*
 * A zero-argument function that calls loadVehicles on the stored presenter. reloadAssignment
 * passes it so the list refreshes once the assignment reload ends.
 */
package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadVehiclesReference extends Lambda<Unit> implements Function0<Unit> {
    private final Object receiver;

    public ReloadVehiclesReference(Object receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public Unit invoke() {
        ((ObdaBexPresenter) receiver).loadVehicles();
        return Unit.INSTANCE;
    }
}
