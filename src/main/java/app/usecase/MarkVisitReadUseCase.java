/*
 * Sets a visit's acknowledge state to READ through the visit store. execute is the generic UseCase
 * entry point; it expects the visit id as a String and returns Unit.
 */
package app.usecase;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;

import usecase.UseCase;
import app.visits.store.VisitStore;

import kotlin.Unit;

public final class MarkVisitReadUseCase extends UseCase {
    public final VisitStore visitsRepository;

    public MarkVisitReadUseCase(VisitStore visitsRepository) {
        this.visitsRepository = visitsRepository;
    }

    @Override
    public Object execute(Object obj) {
        // The cast throws ClassCastException for any argument that is not a String.
        markVisitRead((String) obj);
        return Unit.INSTANCE;
    }

    public void markVisitRead(String visitId) {
        visitsRepository.setAcknowledgeState(visitId, AcknowledgeState.READ);
    }
}
