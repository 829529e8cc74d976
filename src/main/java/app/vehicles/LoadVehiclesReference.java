/*
 * A zero-argument function that calls loadVehicles on the stored presenter. getUpdatedVehicles
 * hands it to syncVehicles, which runs it after either outcome.
 */
package app.vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadVehiclesReference extends Lambda<Unit> implements Function0<Unit> {
    private final Object receiver;

    public LoadVehiclesReference(Object receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public Unit invoke() {
        ((ObdaBexPresenter) receiver).loadVehicles();
        return Unit.INSTANCE;
    }
}
