/*
 * Receives a geofence broadcast, shows a visit notification built from the intent's string extras,
 * and then marks that visit's job as done. VisitNotifier and UpdateNotificationStatusUseCase are
 * resolved from Koin lazily, each only when its value is first read. A missing extra becomes an
 * empty string, so the notifier never gets null text. A null context or intent skips both the
 * notification and the status update.
 */
package com.telmera.fsdapp.framework.notifications.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.job.JobStatus;

import app.notification.VisitNotifier;

import org.koin.mp.KoinPlatformTools;

import kotlin.Lazy;
import kotlin.LazyKt;

import notifications.UpdateNotificationStatusUseCase;

import usecase.UseCase;

import kotlin.jvm.internal.Reflection;

public final class GeofenceNotificationBroadcastReceiver extends BroadcastReceiver implements org.koin.core.component.KoinComponent {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resolved from the component's own scope if it has one, else from the root scope
        Lazy<VisitNotifier> notificationHelper = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> {
            org.koin.core.component.KoinComponent component = this;
            return (component instanceof org.koin.core.component.KoinScopeComponent
                    ? ((org.koin.core.component.KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(VisitNotifier.class), null, null);
        });
        if (context != null && intent != null) {
            // These keys must match the ones the sender put on the intent, or each value arrives
            // as an empty string.
            String geoJobId = getStringExtraOrEmpty(intent, "pendingIntentGeoJobId");
            String jobTodo = getStringExtraOrEmpty(intent, "job_todo");
            String startTime = getStringExtraOrEmpty(intent, "startTime");
            String jobAddress = getStringExtraOrEmpty(intent, "job_address");
            String contact = getStringExtraOrEmpty(intent, "contact");

            // Mask 64 leaves the trailing optional argument at its default
            VisitNotifier.showGeofenceNotificationWithDefaults(
                    notificationHelper.getValue(),
                    context,
                    jobTodo,
                    geoJobId,
                    startTime,
                    contact,
                    jobAddress,
                    null,
                    64,
                    null
            );

            // Runs only after the notification call returns; if that call throws, the job is not
            // marked done.
            completeJob(geoJobId);
        }
    }

    public final void completeJob(String jobId) {
        Lazy<UpdateNotificationStatusUseCase> jobDoneEvent = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> {
            org.koin.core.component.KoinComponent component = this;
            return (component instanceof org.koin.core.component.KoinScopeComponent
                    ? ((org.koin.core.component.KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(UpdateNotificationStatusUseCase.class), null, null);
        });

        // Sends JobStatus.DONE for the same id shown in the notification, so a missing id extra is
        // sent as an empty string.
        UseCase.execute(
                jobDoneEvent.getValue(),
                new UpdateNotificationStatusUseCase.UpdateStatusParam(jobId, JobStatus.DONE),
                null,
                null,
                6,
                null
        );
    }

    /**
     * Returns "" both when the key is absent and when its value is null; an intent with no
     * "contact" extra yields "".
     */
    public final String getStringExtraOrEmpty(Intent intent, String key) {
        String stringExtra = intent.getStringExtra(key);
        return stringExtra == null ? "" : stringExtra;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
