package app.userinfo.data;

import app.network2.FsdApiProvider;
import app.network2.HttpErrors;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

import java.util.Locale;

import retrofit2.Response;

import sc.UserInfoService;

import vf.NetworkStateProvider;

/**
 * Downloads the signed-in technician's info: GET technician, in the device's language. A refused
 * request throws the error HttpErrors makes of its status code.
 */
public final class UserInfoDataSource implements UserInfoService {
    public final FsdApiProvider apiProvider;
    public final NetworkStateProvider networkStateProvider;

    public UserInfoDataSource(FsdApiProvider apiProvider, NetworkStateProvider networkStateProvider) {
        this.apiProvider = apiProvider;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public UserInfo fetchUserInfo() {
        try {
            Response<UserInfo> response = apiProvider.getApi().getTechnician(Locale.getDefault().toLanguageTag()).execute();
            if (!response.isSuccessful()) {
                throw HttpErrors.fromStatusCode(response.code());
            }
            return response.body();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
