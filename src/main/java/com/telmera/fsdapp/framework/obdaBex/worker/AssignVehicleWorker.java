/*
 * Background job that asks the remote source to assign a vehicle, using a vehicle id and start
 * date taken from the job's input data. performWork reads both inputs, builds an
 * AssignVehicleRequest through createRequest and sends it. The remote source is resolved from Koin
 * only on first use.
 */
package com.telmera.fsdapp.framework.obdaBex.worker;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

public final class AssignVehicleWorker extends com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker {
    public static final com.telmera.fsdapp.framework.obdaBex.worker.AssignVehicleWorker.Companion Companion = new com.telmera.fsdapp.framework.obdaBex.worker.AssignVehicleWorker.Companion(null);
    public final kotlin.Lazy vehicleService;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AssignVehicleWorker(android.content.Context context, androidx.work.WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        // Nothing is resolved during construction, because the provider runs on the first
        // getVehicleService call, so a missing Koin definition surfaces inside performWork.
        this.vehicleService = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AssignVehicleApiProvider(this, null, null));
    }

    public final com.telmera.fsdapp.data.obdaBex.model.AssignVehicleRequest createRequest(long j, String str) {
        return new com.telmera.fsdapp.data.obdaBex.model.AssignVehicleRequest(j, str);
    }

    public final app.fentanor.ObdaBexRemoteSource getVehicleService() {
        return (app.fentanor.ObdaBexRemoteSource) this.vehicleService.getValue();
    }

    @Override
    public void performWork() {
        // A missing vehicle_id key yields 0 rather than a failure, so a job enqueued without an id
        // sends a request for vehicle 0.
        long j = getInputData().getLong("vehicle_id", 0);
        String string = getInputData().getString("start_date");
        // start_date is mandatory: if it is absent, this null check throws before the remote
        // source is resolved or any request is sent.
        Intrinsics.checkNotNull(string);
        getVehicleService().assignVehicle(createRequest(j, string));
    }
}
