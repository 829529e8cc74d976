package app.fentanor;

import com.telmera.fsdapp.data.obdaBex.model.AssignVehicleRequest;
import com.telmera.fsdapp.data.obdaBex.model.UnassignVehicleRequest;
import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import java.util.List;

import app.network2.FsdApiProvider;
import app.network2.HttpErrors;
import retrofit2.Response;

/**
 * The driver endpoints of the server: the assignment (GET driver/assignment), the vehicles (GET
 * driver/vehicles), assign (POST driver/assign) and unassign (POST driver/unassign). An answer
 * that is not a success throws the error HttpErrors makes of its status code.
 */
public final class ObdaBexApiSource implements ObdaBexRemoteSource {
    public final FsdApiProvider apiProvider;

    public ObdaBexApiSource(FsdApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ObdaBexInfo getCurrentAssignment() {
        return bodyOf(call(() -> apiProvider.getApi().getDriverAssignment().execute()));
    }

    @Override
    public List<VehicleInfo> getVehicles() {
        return bodyOf(call(() -> apiProvider.getApi().getDriverVehicles().execute()));
    }

    @Override
    public void unassignVehicle(UnassignVehicleRequest unassignVehicleRequest) {
        bodyOf(call(() -> apiProvider.getApi().unassignVehicle(unassignVehicleRequest).execute()));
    }

    @Override
    public void assignVehicle(AssignVehicleRequest assignVehicleRequest) {
        bodyOf(call(() -> apiProvider.getApi().assignVehicle(assignVehicleRequest).execute()));
    }

    private interface Request<T> {
        Response<T> execute() throws Exception;
    }

    private static <T> Response<T> call(Request<T> request) {
        try {
            return request.execute();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    private static <T> T bodyOf(Response<T> response) {
        if (!response.isSuccessful()) {
            throw sneakyThrow(HttpErrors.fromStatusCode(response.code()));
        }
        return response.body();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
