/*
 * Koin factory for the WorkQueue singleton. It resolves a WorkManager and a SessionKeyDao from the
 * requesting scope, each by type with no qualifier or parameters, and hands both to a new
 * WorkQueueImpl. The WorkManager comes from ApiClientFactory's definition in the same module.
 * SessionKeyDao has no definition in DataModule, so another loaded module has to supply it or
 * scope.get throws.
 */
package app.di2;

import androidx.work.WorkManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import session.SessionKeyDao;
import workqueue.WorkQueue;
import workqueue.WorkQueueImpl;

public final class LocationServiceFactory extends Lambda<WorkQueue> implements Function2<Scope, ParametersHolder, WorkQueue> {
    public static final LocationServiceFactory INSTANCE = new LocationServiceFactory();

    public LocationServiceFactory() {
        super(2);
    }

    @Override
    public final WorkQueue invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        WorkManager workManager = (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null);
        SessionKeyDao sessionKeyDao = (SessionKeyDao) scope.get(Reflection.getOrCreateKotlinClass(SessionKeyDao.class), null, null);
        return new WorkQueueImpl(workManager, sessionKeyDao);
    }
}
