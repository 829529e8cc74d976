package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to getUpdatedVehicles. attachView passes it so the sync starts once the
 * assignment load ends.
 */
public final class GetUpdatedVehiclesReference extends FunctionReferenceImpl implements Function0<Unit> {
    public GetUpdatedVehiclesReference(Object receiver) {
        super(0, receiver, ObdaBexPresenter.class, "getUpdatedVehicles", "getUpdatedVehicles()V", 0);
    }

    @Override
    public Unit invoke() {
        ((ObdaBexPresenter) receiver).getUpdatedVehicles();
        return Unit.INSTANCE;
    }
}
