/*
 * Stateless predicate over visits that accepts a visit whose status string equals the status of
 * DISPATCHED or of ON_MY_WAY. Every other visit is rejected. Because it keeps no state, the single
 * INSTANCE is shared by all callers.
 */
package app.visits2;

import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActiveVisitFilter extends Lambda<Boolean> implements Function1<Visit, Boolean> {
    public static final ActiveVisitFilter INSTANCE = new ActiveVisitFilter();

    @Override
    public final Boolean invoke(com.telmera.fsdapp.domain.visits.model.Visit it) {
        // A null visit is rejected here with an exception instead of reaching the status
        // comparison.
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(
                it.getStatus(),
                VisitStatus.DISPATCHED.getStatus()
        ) || Intrinsics.areEqual(
                it.getStatus(),
                VisitStatus.ON_MY_WAY.getStatus()
        );
    }

    public ActiveVisitFilter() {
        // Arity 1 matches the single Visit parameter of Function1.
        super(1);
    }
}
