package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same target as LoadVehiclesReference. reloadAssignment uses it to refresh the list after the
 * assignment reloads.
 */
public final class ReloadVehiclesReference extends FunctionReferenceImpl implements Function0<Unit> {
    public ReloadVehiclesReference(Object receiver) {
        super(0, receiver, ObdaBexPresenter.class, "loadVehicles", "loadVehicles()V", 0);
    }

    @Override
    public Unit invoke() {
        ((ObdaBexPresenter) receiver).loadVehicles();
        return Unit.INSTANCE;
    }
}
