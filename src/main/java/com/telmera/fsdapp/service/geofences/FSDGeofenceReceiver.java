/*
 * Broadcast receiver for geofence transitions. onReceive parses the intent into a GeofencingEvent,
 * logs error or empty events, and collects the non-null request ids of the triggering geofences.
 * An enter transition runs the visit-notification scheduling use case with those ids and logs two
 * analytics events; an exit transition runs the notification removal use case and logs two others.
 * Each dependency is looked up from Koin inside the handler that needs it, through a Lazy built
 * and read in the same call, so nothing is held between broadcasts.
 */
package com.telmera.fsdapp.service.geofences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.telmera.fsdapp.R;

import analytics.Analytics;

import app.analytics3.EventType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import notifications.RemoveNotificationsUseCase;
import notifications.ScheduleVisitNotificationsUseCase;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import usecase.UseCase;

public final class FSDGeofenceReceiver extends BroadcastReceiver implements KoinComponent {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * These helpers unwrap a Lazy, triggering its Koin lookup on first read; the handlers pass a
     * freshly built Lazy each time.
     */
    public static final ScheduleVisitNotificationsUseCase getGeofenceRepository(Lazy<ScheduleVisitNotificationsUseCase> lazy) {
        return (ScheduleVisitNotificationsUseCase) lazy.getValue();
    }

    public static final Analytics getEnterTracker(Lazy<? extends Analytics> lazy) {
        return (Analytics) lazy.getValue();
    }

    public static final Analytics getExitTracker(Lazy<? extends Analytics> lazy) {
        return (Analytics) lazy.getValue();
    }

    public static final RemoveNotificationsUseCase getNotificationRepository(Lazy<RemoveNotificationsUseCase> lazy) {
        return (RemoveNotificationsUseCase) lazy.getValue();
    }

    /**
     * The ids go to the use case just as collected, so an event whose geofences all lacked request
     * ids still runs it with an empty list.
     */
    public final void handleGeofenceEnter(List<String> list) {
        UseCase.execute(getGeofenceRepository(LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FSDGeofenceReceiver$handleGeofenceEnter$$inlined$inject$default$1(this, null, null))), list, null, null, 6, null);
    }

    public final void handleGeofenceExit(List<String> list) {
        UseCase.execute(getNotificationRepository(LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FSDGeofenceReceiver$handleGeofenceExit$$inlined$inject$default$1(this, null, null))), list, null, null, 6, null);
    }

    /**
     * Logged at info level under a fixed tag; the message text comes from onReceive.
     */
    public final void logError(String str) {
        Logger.companion.info("FSDGeofenceReceiver Error", str);
    }

    /**
     * Both events are logged with the CLICK type through one Lazy, so Analytics is resolved once
     * and shared; their names come from string resources of the given context.
     */
    public final void notifyEnterEvents(Context context) {
        Lazy analyticsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FSDGeofenceReceiver$notifyEnterEvents$$inlined$inject$default$1(this, null, null));
        Analytics enterTracker = getEnterTracker(analyticsLazy);
        EventType eventType = EventType.CLICK;
        String string = context.getString(R.string.event_enter_geofence);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.event_enter_geofence)");
        Analytics.AnalyticsDefaults.logEvent(enterTracker, eventType, string, null, 4, null);
        Analytics enterTracker2 = getEnterTracker(analyticsLazy);
        String string2 = context.getString(R.string.event_start_job_notifications_scheduled);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026_notifications_scheduled)");
        Analytics.AnalyticsDefaults.logEvent(enterTracker2, eventType, string2, null, 4, null);
    }

    /**
     * Mirrors notifyEnterEvents with the exit and cancelled-notifications resource names, keeping
     * the event pair symmetric for enter and exit.
     */
    public final void notifyExitEvents(Context context) {
        Lazy analyticsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FSDGeofenceReceiver$notifyExitEvents$$inlined$inject$default$1(this, null, null));
        Analytics exitTracker = getExitTracker(analyticsLazy);
        EventType eventType = EventType.CLICK;
        String string = context.getString(R.string.event_exit_geofence);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.event_exit_geofence)");
        Analytics.AnalyticsDefaults.logEvent(exitTracker, eventType, string, null, 4, null);
        Analytics exitTracker2 = getExitTracker(analyticsLazy);
        String string2 = context.getString(R.string.event_start_job_notifications_cancelled);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026_notifications_cancelled)");
        Analytics.AnalyticsDefaults.logEvent(exitTracker2, eventType, string2, null, 4, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        GeofencingEvent parseGeofencingEvent = parseGeofencingEvent(intent);
        // A null event is dropped without logging; an error event is logged with its code and its
        // geofences are not examined.
        if (parseGeofencingEvent != null) {
            if (parseGeofencingEvent.hasError()) {
                logError("Error " + parseGeofencingEvent.getErrorCode() + " while processing geofences");
            } else if (parseGeofencingEvent.getTriggeringGeofences() == null || parseGeofencingEvent.getTriggeringGeofences().isEmpty()) {
                logError("Empty geofences error while processing geofences");
            } else {
                List<Geofence> geofences = parseGeofencingEvent.getTriggeringGeofences();
                Intrinsics.checkNotNullExpressionValue(geofences, "triggeringGeofences");
                List arrayList = new ArrayList();
                // Request ids that are null are skipped, so the list can be shorter than the list
                // of triggering geofences.
                for (Geofence geofence : geofences) {
                    String requestId = geofence.getRequestId();
                    if (requestId != null) {
                        arrayList.add(requestId);
                    }
                }
                // Transition 1 is an enter, 2 an exit
                int transition = parseGeofencingEvent.getGeofenceTransition();
                if (transition == 1) {
                    handleGeofenceEnter(arrayList);
                    notifyEnterEvents(context);
                } else if (transition == 2) {
                    handleGeofenceExit(arrayList);
                    notifyExitEvents(context);
                }
            }
        }
    }

    /**
     * onReceive treats a null result as an intent without geofencing data and ignores it.
     */
    public final GeofencingEvent parseGeofencingEvent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return GeofencingEvent.fromIntent(intent);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
