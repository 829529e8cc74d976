package app.visits.dao;

import com.telmera.fsdapp.framework.visits.model.VisitDbModel;

import java.util.Date;
import java.util.List;

public interface VisitDao {
    void insertVisit(VisitDbModel visitDbModel);
    List<VisitDbModel> getVisitsBetween(Date startDate, Date endDate);
    List<VisitDbModel> getVisitsAfter(Date fromDate);
    List<VisitDbModel> getVisitsBefore(Date fromDate);
    VisitDbModel getVisitById(String visitId);
    void delete(String visitId);
    /**
     * A count above zero means a visit with this id is stored.
     */
    int countVisitsById(String id);
    /**
     * How many stored visits share the job reference; more than one means a multi-day job.
     */
    int countVisitsByJobReference(String jobReference);
}
