/*
 * Exposes locally stored visits as domain Visit objects. Reads go through the local data source
 * and the VisitModelMappersKt converters. Every returned visit has its multi-day flag computed by
 * counting the stored visits that share its job reference. Writes convert the domain visit to the
 * database model and save it.
 */
package app.visits;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.framework.visits.model.VisitDbModel;
import com.telmera.fsdapp.framework.visits.model.VisitModelMappersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;

import app.visits.data.VisitRepository;

public final class VisitRepositoryImpl implements VisitRepository {
    public final VisitLocalDataSource localDataSource;

    public VisitRepositoryImpl(VisitLocalDataSource visitsGateway) {
        localDataSource = visitsGateway;
    }

    @Override
    public boolean existsVisit(String id) {
        return localDataSource.existsVisit(id);
    }

    @Override
    public void delete(String id) {
        localDataSource.deleteVisit(id);
    }

    @Override
    public Visit getVisit(String id) {
        VisitDbModel visitDbModel = localDataSource.getVisit(id);
        Visit visit = VisitModelMappersKt.convertDbVisitToGeneric(visitDbModel);
        // A missing visit stays null. A found one gets multiDay set; for example, it is true when
        // 2 stored visits share its job reference.
        if (visit != null) visit.setMultiDay(isMultiDay(visit.getJobReference()));
        return visit;
    }

    @Override
    public void saveVisit(Visit visit) {
        // requireNonNull throws NullPointerException if the converter yields null, rather than
        // passing null on to the data source.
        localDataSource.saveVisit(Objects.requireNonNull(VisitModelMappersKt.convertGenericVisitToDb(visit)));
    }

    public final boolean isMultiDay(String jobReference) {
        // A null job reference is counted as the empty string. Only a count above 1 means
        // multi-day, so a count of 1 gives false.
        return localDataSource.countVisitsByJobReference(jobReference == null ? "" : jobReference) > 1;
    }

    @Override
    public List<Visit> getVisits(RangeFilter range) {
        List<VisitDbModel> visits;

        switch (range) {
            case OVERDUE:
                visits = localDataSource.getOverdueVisits();
                break;
            case UPCOMING:
                visits = localDataSource.getUpcomingVisits();
                break;
            case TODAY:
                visits = localDataSource.getTodayVisits();
                break;
            default:
                // This is reached only by a RangeFilter constant other than these three.
                throw new NoWhenBranchMatchedException();
        }
        List<Visit> convertedVisits = VisitModelMappersKt.convertDbVisitListToGeneric(visits);
        List<Visit> visitList = new ArrayList<>();
        // Each visit costs one count query.
        for (Visit visit : convertedVisits) {
            visit.setMultiDay(isMultiDay(visit.getJobReference()));
            visitList.add(visit);
        }
        return visitList;
    }

    @Override
    public List<Visit> getVisitsExcludingIds(RangeFilter range, List<String> receivedIds) {
        // All visits of the range are loaded before filtering, and List.contains scans receivedIds
        // once for each visit.
        return getVisits(range).stream()
                .filter(visit -> !receivedIds.contains(visit.getId()))
                .collect(Collectors.toList());
    }
}
