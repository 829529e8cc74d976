/*
 * Background job that refreshes the obdaBex repository and then announces the change with a
 * VEHICLE_ASSIGNMENT_INFO_UPDATED intent. The repository and the broadcaster are each resolved
 * from Koin lazily on first access. The broadcast goes out only after refresh returns.
 */
package com.telmera.fsdapp.framework.obdaBex.worker;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

public final class RefreshObdaBexInfoWorker extends com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker {
    public final kotlin.Lazy broadcaster;
    public final kotlin.Lazy infoRepository;

    public RefreshObdaBexInfoWorker(android.content.Context context, androidx.work.WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        KoinPlatformTools koinPlatformTools = KoinPlatformTools.INSTANCE;
        this.infoRepository = LazyKt.lazy(koinPlatformTools.defaultLazyMode(), new RefreshRepositoryProvider(this, null, null));
        // Each lazy property gets its own provider, so the broadcaster is not looked up until
        // sendUpdateBroadcast first runs.
        this.broadcaster = LazyKt.lazy(koinPlatformTools.defaultLazyMode(), new RefreshBroadcasterProvider(this, null, null));
    }

    public final util.media.ReceiverRegistrar getBroadcaster() {
        return (util.media.ReceiverRegistrar) this.broadcaster.getValue();
    }

    public final app.obdabex.repository.ObdaBexRepository getInfoRepository() {
        return (app.obdabex.repository.ObdaBexRepository) this.infoRepository.getValue();
    }

    public final void sendUpdateBroadcast() {
        // The intent carries only its action, with no extras, so listeners must reload the data
        // themselves.
        android.content.Intent intent = new android.content.Intent("VEHICLE_ASSIGNMENT_INFO_UPDATED");
        getBroadcaster().dispatchIntent(intent);
    }

    @Override
    public void performWork() {
        // Order matters: broadcasting first would let listeners read data before it is refreshed.
        // If refresh throws, no broadcast is sent.
        getInfoRepository().refresh();
        sendUpdateBroadcast();
    }
}
