/*
 * Fetches visit data from the FSD API through Retrofit calls run synchronously. getVisitDetails
 * returns the Visit body for an id. getVisitsMetadata sends the range filter's enum name and
 * DateHelper's time zone id, and returns the metadata array as a list. A response that is not
 * successful, or that has a null body, raises an exception instead of returning null.
 */
package app.visits;

import com.telmera.fsdapp.data.visits.model.VisitMetadata;
import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;

import app.common2.DateHelper;
import app.network2.FsdApiProvider;

import errors.MessageException;

import retrofit2.Response;

import java.util.List;

import kotlin.collections.ArraysKt;

import app.visits.data.VisitRemoteService;

public final class VisitRemoteDataSource implements VisitRemoteService {
    public final FsdApiProvider apiProvider;
    public final DateHelper dateUtils;

    public VisitRemoteDataSource(FsdApiProvider apiProvder, DateHelper dateUtils) {
        this.apiProvider = apiProvder;
        this.dateUtils = dateUtils;
    }

    /**
     * The checked exceptions thrown here propagate; VisitRemoteService passes them on undeclared.
     */
    @Override
    public Visit getVisitDetails(String id) throws Exception {
        // execute() runs the request synchronously and returns only once a response arrives or an
        // I/O failure is thrown.
        Response<Visit> response = apiProvider.getApi().getVisit(id).execute();
        if (response.isSuccessful() && response.body() != null) {
            return response.body();
        } else {
            throw new MessageException("Could not download visit details");
        }
    }

    @Override
    public List<VisitMetadata> getVisitsMetadata(RangeFilter rangeFilter) throws Exception {
        Response<VisitMetadata[]> response = apiProvider.getApi().getVisits(rangeFilter.name(),
                dateUtils.getTimeZoneId()).execute();
        if (response.isSuccessful() && response.body() != null) {
            // The array body is converted to a List; an empty array gives an empty list.
            return ArraysKt.toList(response.body());
        } else {
            // This throws a plain Exception, unlike the MessageException thrown by
            // getVisitDetails.
            throw new Exception("Could not download visits metadata");
        }
    }
}
