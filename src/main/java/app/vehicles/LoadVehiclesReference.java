package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to loadVehicles. getUpdatedVehicles runs it after the sync finishes.
 */
public final class LoadVehiclesReference extends FunctionReferenceImpl implements Function0<Unit> {
    public LoadVehiclesReference(Object receiver) {
        super(0, receiver, ObdaBexPresenter.class, "loadVehicles", "loadVehicles()V", 0);
    }

    @Override
    public Unit invoke() {
        ((ObdaBexPresenter) receiver).loadVehicles();
        return Unit.INSTANCE;
    }
}
