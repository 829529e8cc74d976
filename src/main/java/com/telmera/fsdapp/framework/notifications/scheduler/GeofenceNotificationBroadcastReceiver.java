package com.telmera.fsdapp.framework.notifications.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.job.JobStatus;

import app.notification.VisitNotifier;

import ft.b_2;

import lo.m_2;
import lo.n_2;

import notifications.UpdateNotificationStatusUseCase;

import usecase.UseCase;

import yo.g0_2;

public final class GeofenceNotificationBroadcastReceiver extends BroadcastReceiver implements ss.a_2 {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resolved from the component's own scope if it has one, else from the root scope
        m_2<VisitNotifier> notificationHelper = n_2.a(b_2.a.b(), () -> {
            ss.a_2 component = this;
            return (component instanceof ss.b_2
                    ? ((ss.b_2) component).getScope()
                    : component.getKoin().d().c())
                    .f(g0_2.b(VisitNotifier.class), null, null);
        });
        // If context or intent is null, nothing is shown and the job is not marked done.
        if (context != null && intent != null) {
            // Missing extras become empty strings, so the notifier and completeJob never receive
            // null.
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

            // Runs only after the notification is shown. An absent id extra means the update is
            // made for an empty job id.
            completeJob(geoJobId);
        }
    }

    public final void completeJob(String jobId) {
        // Resolved fresh on each call, the same way as the notifier in onReceive.
        m_2<UpdateNotificationStatusUseCase> jobDoneEvent = n_2.a(b_2.a.b(), () -> {
            ss.a_2 component = this;
            return (component instanceof ss.b_2
                    ? ((ss.b_2) component).getScope()
                    : component.getKoin().d().c())
                    .f(g0_2.b(UpdateNotificationStatusUseCase.class), null, null);
        });

        // Marks the geofence job DONE through the shared use case.
        UseCase.execute(
                jobDoneEvent.getValue(),
                new UpdateNotificationStatusUseCase.UpdateStatusParam(jobId, JobStatus.DONE),
                null,
                null,
                6,
                null
        );
    }

    public final String getStringExtraOrEmpty(Intent intent, String key) {
        String stringExtra = intent.getStringExtra(key);
        // An absent key gives "" rather than null.
        return stringExtra == null ? "" : stringExtra;
    }

    @Override
    public rs.a_2 getKoin() {
        return ss.a_2.a_3.a(this);
    }
}
