/*
 * Callbacks for a loaded visit list, one updated visit, removed visit ids, and a refresh.
 */
package app.visits.listener;

import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.List;

public interface VisitListener {
    void onVisitsLoaded(List<Visit> visits);
    void onVisitUpdated(Visit visit);
    void onVisitsRemoved(List<String> removedVisitIds);
    void onRefresh();
}
