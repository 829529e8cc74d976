/*
 * Technician-list callback that only rejects a null list and otherwise ignores it, passed by
 * completeVisit where only the visit result matters.
 */
package app.visit.presenter;

import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpTechniciansCallback extends Lambda<Unit> implements Function1<List<? extends TechnicianUiModel>, Unit> {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final NoOpTechniciansCallback INSTANCE = new NoOpTechniciansCallback();

    public NoOpTechniciansCallback() {
        super(1);
    }

    @Override
    public Unit invoke(List<? extends TechnicianUiModel> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
