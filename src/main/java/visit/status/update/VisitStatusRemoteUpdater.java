/*
 * Sends one visit's status change to the server and waits for the reply. The request carries the
 * status value and the modified-when time, and a reply outside 200 to 299 becomes the exception
 * HttpErrors builds for its code. Any throwable, checked or not, leaves updateRemoteStatus
 * unchanged through sneakyThrow.
 */
package visit.status.update;

import com.telmera.fsdapp.data.visitStatus.model.VisitStatusRequest;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import retrofit2.Response;
import app.network2.FsdApiProvider;
import app.network2.HttpErrors;
import sync.RemoteSyncUpdater;

public final class VisitStatusRemoteUpdater implements RemoteSyncUpdater {

    public final FsdApiProvider apiProvider;

    @Override
    public void updateRemoteStatus(
        String visitId,
        VisitStatus visitStatus,
        String modifiedWhen
    ) {
        try {
            VisitStatusRequest visitStatusRequest = new VisitStatusRequest(
                visitStatus.getStatus(),
                modifiedWhen
            );

            Response<Void> apiResponse = apiProvider.getApi()
                .updateVisitStatus(visitId, visitStatusRequest)
                .execute();

            // For example, a 404 reply is thrown as HttpErrors.fromStatusCode(404).
            if (!apiResponse.isSuccessful()) {
                throw HttpErrors.fromStatusCode(apiResponse.code());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public VisitStatusRemoteUpdater(FsdApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast is made at run time and the original
        // throwable propagates as is.
        throw (T) thrown;
    }

}
