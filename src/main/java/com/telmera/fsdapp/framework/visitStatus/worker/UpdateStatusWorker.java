package com.telmera.fsdapp.framework.visitStatus.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import ft.b_2;

import lo.Lazy;
import lo.LazyKt;

import visitstatus.VisitStatusService;

import yo.Intrinsics;

/**
 * Passes the visit status change given in the input data to the [VisitStatusService].
 */
public final class UpdateStatusWorker extends BaseWorker {

	/**
	 * The service is looked up through VisitStatusServiceProvider, with this worker as the Koin
	 * component and with no qualifier or parameters.
	 */
	public final Lazy serviceLazy = LazyKt.a(
			b_2.a.b(),
			new VisitStatusServiceProvider(this, null, null)
	);

	public UpdateStatusWorker(Context context, WorkerParameters params) {
		super(context, params);

		Intrinsics.f(context, "context");
		Intrinsics.f(params, "params");
	}

	@Override
	public void performWork() {
		String visitId = this.g().n("VisitId");
		Intrinsics.c(visitId);
		String statusName = this.g().n("Status");
		Intrinsics.c(statusName);
		// Status must hold the exact name of a VisitStatus constant, or valueOf fails.
		VisitStatus status = VisitStatus.valueOf(statusName);
		String modifiedAt = this.g().n("ModifiedWhen");
		Intrinsics.c(modifiedAt);
		getVisitStatusService().updateStatus(visitId, status, modifiedAt);
	}

	public final VisitStatusService getVisitStatusService() {
		return (VisitStatusService) serviceLazy.getValue();
	}
}
