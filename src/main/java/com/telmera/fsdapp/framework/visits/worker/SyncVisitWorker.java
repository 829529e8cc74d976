/*
 * Background job that refreshes one visit named by the VisitId input. It gets the visit from
 * VisitStore.findVisit, moves a SENT acknowledgement to RECEIVED, stamps the job's first sync date
 * in AttachmentStore, then broadcasts a visit update and refreshes technicians. Its four
 * collaborators sit behind Lazy fields built in the constructor, so each is resolved from Koin
 * only when a step first reads it. Results are announced only through local broadcasts carrying
 * the visit id.
 */
package com.telmera.fsdapp.framework.visits.worker;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkerParameters;

import app.acknowledge.AcknowledgeCallback;
import app.attachments2.AttachmentStore;
import app.logging.Logger;
import app.technicians2.TechnicianRepository;
import app.visits.store.VisitStore;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;
import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

public final class SyncVisitWorker extends BaseWorker {
    public static final Companion Companion = new Companion(null);
    public final Lazy acknowledgeRepository$delegate;
    public final Lazy jobSyncStore$delegate;
    public final Lazy technicianRepository$delegate;
    public final Lazy visitRepository$delegate;

    /**
     * Only wraps the lookups; nothing is resolved here, so constructing the worker does not need
     * the Koin definitions to exist yet.
     */
    public SyncVisitWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        this.acknowledgeRepository$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SyncVisitWorker$special$$inlined$inject$default$1(this, null, null));
        this.visitRepository$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SyncVisitWorker$special$$inlined$inject$default$2(this, null, null));
        this.technicianRepository$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SyncVisitWorker$special$$inlined$inject$default$3(this, null, null));
        this.jobSyncStore$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SyncVisitWorker$special$$inlined$inject$default$4(this, null, null));
    }

    /**
     * Maps the visit's stored acknowledgement value onto the enum by comparing it first with
     * READ's state, then with RECEIVED's; anything else, null included, counts as SENT. A visit
     * whose value equals RECEIVED.getState() yields RECEIVED, while an unrecognised value yields
     * SENT.
     */
    public final AcknowledgeState resolveAcknowledgeState(Visit visit) {
        AcknowledgeState acknowledgeState = AcknowledgeState.READ;
        if (Intrinsics.areEqual(visit.getAcknowledgementState(), acknowledgeState.getState())) {
            return acknowledgeState;
        }
        AcknowledgeState acknowledgeState2 = AcknowledgeState.RECEIVED;
        return Intrinsics.areEqual(visit.getAcknowledgementState(), acknowledgeState2.getState()) ? acknowledgeState2 : AcknowledgeState.SENT;
    }

    /**
     * An empty technician id list skips the fetch, the clear and the broadcast. Otherwise clear
     * runs only after fetchTechnicians returns, and listeners hear TECHNICIAN_UPDATED_ACTION only
     * after both have run.
     */
    public final void syncTechnicians(Visit visit) {
        if (!visit.getTechnicianIds().isEmpty()) {
            Logger.Companion companion = Logger.companion;
            companion.debug("SyncVisitWorker", "Fetching technicians");
            getTechnicianRepository().fetchTechnicians(visit.getTechnicianIds());
            companion.debug("SyncVisitWorker", "Removing technicians without visits associated");
            getTechnicianRepository().clear();
            broadcastTechnicianUpdated(visit.getId());
        }
    }

    /**
     * Records a date only the first time a job is seen: a null job id is skipped, and a job whose
     * date is already stored keeps it. If two visits of one job are synced in turn, the first
     * visit's sync time stays in place.
     */
    public final void updateJobTimestamp(Visit visit) {
        AttachmentStore jobSyncStore;
        String jobId = visit.getJobId();
        if (jobId != null && !getJobSyncStore().hasDate(jobId)) {
            jobSyncStore = getJobSyncStore();
            jobSyncStore.saveDate(jobId, new Date());
        }
    }

    public final void broadcastTechnicianUpdated(String str) {
        Intent intent = new Intent("TECHNICIAN_UPDATED_ACTION");
        intent.putExtra("VISIT_ID", str);
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public final void broadcastVisitUpdated(String str) {
        Intrinsics.checkNotNullParameter(str, "visitId");
        Intent intent = new Intent("VISIT_UPDATED_ACTION");
        intent.putExtra("VISIT_ID", str);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public final AcknowledgeCallback getAcknowledgeRepository() {
        return (AcknowledgeCallback) this.acknowledgeRepository$delegate.getValue();
    }

    public final AttachmentStore getJobSyncStore() {
        return (AttachmentStore) this.jobSyncStore$delegate.getValue();
    }

    public final TechnicianRepository getTechnicianRepository() {
        return (TechnicianRepository) this.technicianRepository$delegate.getValue();
    }

    public final VisitStore getVisitRepository() {
        return (VisitStore) this.visitRepository$delegate.getValue();
    }

    @Override
    public void performWork() {
        // Without a VisitId in the input data, the method returns having done nothing.
        String n = getInputData().getString("VisitId");
        if (n != null) {
            Logger.Companion companion = Logger.companion;
            companion.debug("SyncVisitWorker", "Downloading visit details " + n);
            Visit findVisit = getVisitRepository().findVisit(n);
            // Only SENT is promoted; this worker never moves a visit already at RECEIVED or READ
            // back.
            if (resolveAcknowledgeState(findVisit) == AcknowledgeState.SENT) {
                companion.debug("SyncVisitWorker", "Visit ack state as sent, moving to received " + n);
                getAcknowledgeRepository().onAcknowledged(n, AcknowledgeState.RECEIVED);
            }
            updateJobTimestamp(findVisit);
            companion.debug("SyncVisitWorker", "Update complete");
            // The visit broadcast goes out before syncTechnicians, so a failure during the
            // technician fetch still leaves the visit update announced.
            broadcastVisitUpdated(n);
            syncTechnicians(findVisit);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
