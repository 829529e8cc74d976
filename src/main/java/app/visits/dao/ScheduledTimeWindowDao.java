/*
 * Contract for storing a scheduled time window and reading the one tied to a visit id.
 */
package app.visits.dao;

import com.telmera.fsdapp.framework.visits.model.ScheduledTimeWindowDbModel;

public interface ScheduledTimeWindowDao {
    void insertScheduledTimeWindow(ScheduledTimeWindowDbModel scheduledTimeWindowDbModel);
    ScheduledTimeWindowDbModel getScheduledTimeWindowByVisitId(String visitId);
}
