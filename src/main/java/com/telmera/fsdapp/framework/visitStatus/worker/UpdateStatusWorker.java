/*
 * Reads a visit id, a status name and a modification time from the worker's input data and hands
 * them to a VisitStatusService. The service is not resolved in the constructor; it is resolved
 * through Koin by VisitStatusServiceProvider the first time getVisitStatusService reads the lazy
 * field. performWork overrides the BaseWorker hook and does the whole job in one call.
 */
package com.telmera.fsdapp.framework.visitStatus.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import org.koin.mp.KoinPlatformTools;

import kotlin.Lazy;
import kotlin.LazyKt;

import visitstatus.VisitStatusService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the visit status change given in the input data to the [VisitStatusService].
 */
public final class UpdateStatusWorker extends BaseWorker {

	/**
	 * Uses Koin's default lazy mode; the worker itself is passed as the KoinComponent, with no
	 * qualifier and no parameters, so the default VisitStatusService definition is used.
	 */
	public final Lazy serviceLazy = LazyKt.lazy(
			KoinPlatformTools.INSTANCE.defaultLazyMode(),
			new VisitStatusServiceProvider(this, null, null)
	);

	public UpdateStatusWorker(Context context, WorkerParameters params) {
		super(context, params);

		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(params, "params");
	}

	@Override
	public void performWork() {
		// A missing key fails checkNotNull with an exception, and a name that matches no
		// VisitStatus constant makes valueOf throw IllegalArgumentException, so bad input never
		// reaches the service.
		String visitId = this.getInputData().getString("VisitId");
		Intrinsics.checkNotNull(visitId);
		String statusName = this.getInputData().getString("Status");
		Intrinsics.checkNotNull(statusName);
		VisitStatus status = VisitStatus.valueOf(statusName);
		String modifiedAt = this.getInputData().getString("ModifiedWhen");
		Intrinsics.checkNotNull(modifiedAt);
		getVisitStatusService().updateStatus(visitId, status, modifiedAt);
	}

	public final VisitStatusService getVisitStatusService() {
		return (VisitStatusService) serviceLazy.getValue();
	}
}
