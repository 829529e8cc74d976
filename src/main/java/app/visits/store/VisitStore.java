/*
 * Storage contract for domain visits. It covers lookups by id, saving and deleting, reading all
 * visits or a filtered range, deleting a range, and setting a visit's acknowledge state.
 */
package app.visits.store;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;
import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.List;

public interface VisitStore {
    Visit getVisit(String id);
    void saveVisit(Visit visit);
    void deleteVisit(String id);
    Visit findVisit(String id);
    List<Visit> getAllVisits();
    List<Visit> getVisitsInRange(RangeFilter rangeFilter);
    void deleteVisitsInRange(RangeFilter rangeFilter);
    void setAcknowledgeState(String visitId, AcknowledgeState acknowledged);
}
