package app.visits.data;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.List;

/**
 * Stored visits, implemented by app/visits/VisitRepositoryImpl under its own names. The default
 * methods are the names VisitsDataRepository calls them by.
 */
public interface VisitRepository {
    boolean existsVisit(String id);

    void delete(String id);

    Visit getVisit(String id);

    void saveVisit(Visit visit);

    List<Visit> getVisits(RangeFilter range);

    List<Visit> getVisitsExcludingIds(RangeFilter range, List<String> receivedIds);

    default boolean contains(String id) {
        return existsVisit(id);
    }

    default Visit findById(String id) {
        return getVisit(id);
    }

    default void save(Visit visit) {
        saveVisit(visit);
    }

    default List<Visit> findByRange(RangeFilter range) {
        return getVisits(range);
    }

    /**
     * The stored visits of the range whose ids are not in the list.
     */
    default List<Visit> findNotIn(RangeFilter range, List<String> ids) {
        return getVisitsExcludingIds(range, ids);
    }
}
