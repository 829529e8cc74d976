/*
 * Sends visit acknowledgements to the server as a blocking Retrofit call and turns any failure
 * into an exception thrown unchecked through the listener interface.
 */
package app.acknowledge2;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;
import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgementUpdate;

import acknowledge.AcknowledgeListener;

import app.network2.FsdApiProvider;
import app.network2.HttpErrors;

import retrofit2.Response;

import java.util.List;

public final class AcknowledgeRepositoryImpl implements AcknowledgeListener {
    public final FsdApiProvider apiProvider;

    public AcknowledgeRepositoryImpl(FsdApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void onAcknowledged(List<String> ids, AcknowledgeState nextState) {
        try {
            // The state's getState() value goes into the body, so all ids are acknowledged in a
            // single request.
            AcknowledgementUpdate update = new AcknowledgementUpdate(ids, nextState.getState());
            Response<Void> response = apiProvider.getApi().acknowledgeVisits(update).execute();
            // A non-2xx status becomes ClientErrorException, ServerErrorException or a plain
            // Exception, and the catch below rethrows that same object.
            if (!response.isSuccessful()) {
                throw HttpErrors.fromStatusCode(response.code());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable is thrown; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
