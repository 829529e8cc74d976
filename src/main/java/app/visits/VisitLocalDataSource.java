/*
 * Declares local visit storage: lookup, save, existence check and delete by id, a count of visits
 * sharing a job reference, and lists of today's, overdue and upcoming visits.
 */
package app.visits;

import com.telmera.fsdapp.framework.visits.model.VisitDbModel;

import java.util.List;

public interface VisitLocalDataSource {
    VisitDbModel getVisit(String id);

    void saveVisit(VisitDbModel visitDbModel);

    boolean existsVisit(String id);

    void deleteVisit(String id);

    int countVisitsByJobReference(String id);

    List<VisitDbModel> getTodayVisits();

    List<VisitDbModel> getOverdueVisits();

    List<VisitDbModel> getUpcomingVisits();
}
