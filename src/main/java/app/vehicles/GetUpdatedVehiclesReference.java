/*
 * A zero-argument function that calls getUpdatedVehicles on the stored presenter. attachView
 * passes it to loadAssignment, so syncing starts after the assignment load ends.
 */
package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetUpdatedVehiclesReference extends Lambda<Unit> implements Function0<Unit> {
    private final Object receiver;

    public GetUpdatedVehiclesReference(Object receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public Unit invoke() {
        ((ObdaBexPresenter) receiver).getUpdatedVehicles();
        return Unit.INSTANCE;
    }
}
