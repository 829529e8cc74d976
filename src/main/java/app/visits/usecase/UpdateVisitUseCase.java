/*
 * Use case that acts on one visit id carried in an UpdateParams value. With force set it calls the
 * VisitStore's findVisit for that id, and otherwise it calls deleteVisit; either way execute
 * returns Unit. UpdateParams is an immutable value type whose equality and hash cover both fields.
 */
package app.visits.usecase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.visits.store.VisitStore;
import usecase.UseCase;

public final class UpdateVisitUseCase extends UseCase {
    public final VisitStore visitsRepository;

    public static final class UpdateParams {
        public final boolean force;
        public final String visitId;

        public UpdateParams(String visitId, boolean force) {
            Intrinsics.checkNotNullParameter(visitId, "visitId");
            this.visitId = visitId;
            this.force = force;
        }

        public final String getVisitId() {
            return this.visitId;
        }

        public final boolean isForce() {
            return this.force;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateParams)) {
                return false;
            }
            UpdateParams updateParams = (UpdateParams) other;
            if (!Intrinsics.areEqual(this.visitId, updateParams.visitId)) {
                return false;
            }
            return this.force == updateParams.force;
        }

        @Override
        public int hashCode() {
            // Example: for visitId a, whose hashCode is 97, the hash is 31 * 97 = 3007, plus 1
            // when force is set, giving 3008.
            int i = 31 * this.visitId.hashCode();
            boolean z = this.force;
            if (z) {
                z = true;
            }
            return i + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            // The text is labelled Param rather than with the class name.
            return "Param(visitId=" + this.visitId + ", force=" + this.force + ')';
        }
    }

    public UpdateVisitUseCase(VisitStore visitsRepository) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        this.visitsRepository = visitsRepository;
    }

    public void update(UpdateParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        if (params.isForce()) {
            this.visitsRepository.findVisit(params.getVisitId());
        } else {
            this.visitsRepository.deleteVisit(params.getVisitId());
        }
    }

    @Override
    public Object execute(Object params) {
        // A non-UpdateParams argument fails the cast with ClassCastException; null fails the check
        // in update.
        this.update(((UpdateParams) params));
        return Unit.INSTANCE;
    }
}
