/*
 * Background job that asks the remote source to unassign a vehicle, sending only an end date read
 * from the job's input data. performWork reads end_date, wraps it in an UnassignVehicleRequest and
 * calls unassignVehicle. Koin resolves the remote source lazily on first access.
 */
package com.telmera.fsdapp.framework.obdaBex.worker;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

public final class UnassignVehicleWorker extends com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker {
    public static final com.telmera.fsdapp.framework.obdaBex.worker.UnassignVehicleWorker.Companion Companion = new com.telmera.fsdapp.framework.obdaBex.worker.UnassignVehicleWorker.Companion(null);
    public final kotlin.Lazy vehicleService;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UnassignVehicleWorker(android.content.Context context, androidx.work.WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        // The null qualifier and null parameter supplier request the default ObdaBexRemoteSource
        // binding.
        this.vehicleService = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new UnassignVehicleApiProvider(this, null, null));
    }

    public final com.telmera.fsdapp.data.obdaBex.model.UnassignVehicleRequest createRequest(String str) {
        return new com.telmera.fsdapp.data.obdaBex.model.UnassignVehicleRequest(str);
    }

    public final app.fentanor.ObdaBexRemoteSource getVehicleService() {
        return (app.fentanor.ObdaBexRemoteSource) this.vehicleService.getValue();
    }

    @Override
    public void performWork() {
        String string = getInputData().getString("end_date");
        // A job without end_date fails here with a null-check exception, before the remote source
        // is even resolved.
        Intrinsics.checkNotNull(string);
        getVehicleService().unassignVehicle(createRequest(string));
    }
}
