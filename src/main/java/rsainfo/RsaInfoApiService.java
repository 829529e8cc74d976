package rsainfo;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;

import app.network2.FsdApiProvider;
import app.network2.HttpErrors;
import retrofit2.Response;
import rsaerrors.RsaNotFoundException;

/**
 * GET rsa: the info, RsaNotFoundException when the server has none (404), else the error
 * HttpErrors makes of a failed answer's status code.
 */
public final class RsaInfoApiService implements RsaInfoService {
    public final FsdApiProvider apiProvider;

    public RsaInfoApiService(FsdApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RsaInfo fetchRsaInfo() {
        try {
            Response<RsaInfo> response = apiProvider.getApi().getRsaInfo().execute();
            if (response.code() == 404) {
                throw new RsaNotFoundException();
            }
            if (!response.isSuccessful()) {
                throw HttpErrors.fromStatusCode(response.code());
            }
            return response.body();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
