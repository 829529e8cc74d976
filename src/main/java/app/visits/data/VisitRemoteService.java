package app.visits.data;

import com.telmera.fsdapp.data.visits.model.VisitMetadata;
import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.List;

/**
 * The server's visits, implemented by app/visits/VisitRemoteDataSource. fetchVisit and
 * fetchMetadata are the names VisitsDataRepository calls; they pass the implementation's failures
 * on unchanged, without declaring them.
 */
public interface VisitRemoteService {
    Visit getVisitDetails(String id) throws Exception;

    List<VisitMetadata> getVisitsMetadata(RangeFilter rangeFilter) throws Exception;

    default Visit fetchVisit(String id) {
        try {
            return getVisitDetails(id);
        } catch (Exception e) {
            throw VisitRemoteService.<RuntimeException>sneakyThrow(e);
        }
    }

    default List<VisitMetadata> fetchMetadata(RangeFilter rangeFilter) {
        try {
            return getVisitsMetadata(rangeFilter);
        } catch (Exception e) {
            throw VisitRemoteService.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
