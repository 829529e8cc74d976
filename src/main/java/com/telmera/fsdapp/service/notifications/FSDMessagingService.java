/*
 * Receives push messages and, while the user session is logged in, matches the message's "type"
 * entry to a VisitEventType. For every matched type except VISIT_UPDATED it shows a visit
 * notification, and then it refreshes visits. When the refresh callback fires, it starts the
 * geofence update use case if permissions are granted and then broadcasts VISIT_UPDATED_ACTION
 * within the process. Each collaborator sits in a synchronized Lazy whose provider resolves it
 * from Koin on first access, so nothing is looked up until a message or token arrives.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.debug.LoginModule;
import app.logging.Logger;
import app.notification.VisitNotifier;
import app.visit.status.VisitEventType;
import app.visits.usecase.RefreshAllRangesUseCase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import geofence.usecase.UpdateGeofencesUseCase;

import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import notifications.DeletePushTokenUseCase;

import mb.PermissionUtils;

import usecase.UseCase;

/**
 * Handles Firebase Cloud Messaging notifications.
 */
public final class FSDMessagingService extends FirebaseMessagingService {

    @java.lang.Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.Companion.debug("FSD_MESSAGING_SERVICE", (Intrinsics.stringPlus("Notification received: ", remoteMessage.getData())));

        // Messages that arrive while no user is logged in are logged and dropped; nothing is kept
        // for later.
        if (getUserSession().isLoggedIn()) {
            Logger.Companion.debug("FSD_MESSAGING_SERVICE", "Showing notification");
            dispatchMessage(remoteMessage);
        } else {
            Logger.Companion.debug("FSD_MESSAGING_SERVICE", "User is not logged in");
        }
    }

    @java.lang.Override
    public void onNewToken(String token) {
        Logger.Companion.debug("FSD_MESSAGING_SERVICE", "New token received");

        // The bit mask 6 (binary 110) marks the second and third arguments as defaulted, so only
        // the token is really passed to the use case that getTokenRepository returns.
        UseCase.invoke$default(getTokenRepository(), token, null, null, 6, null);
    }

    public final void dispatchMessage(RemoteMessage remoteMessage) {
        // Kotlin's Map.getValue runs inside the loop, so a message with no "type" key throws
        // NoSuchElementException before any value is compared.
        VisitEventType[] visitEventValues = VisitEventType.values();
        for (VisitEventType visitEventType : visitEventValues) {
            if (Intrinsics.areEqual(visitEventType.getValue(), MapsKt.getValue(remoteMessage.getData(), "type"))) {
                // Only the first matching value is handled: both branches lead to one refresh and
                // a return.
                switch (visitEventType) {
                    // A VISIT_UPDATED message shows no notification and only leads to the refresh
                    // below; any other matching type also goes through scheduleJob first.
                    case VISIT_UPDATED:
                        Logger.Companion.debug("FSD_MESSAGING_SERVICE", "Starting refresh Visit");
                        break;
                    default:
                        scheduleJob(visitEventType, remoteMessage);
                        break;
                }
                refreshVisits();
                return;
            }
        }
        // Reached when the type matches no enum value, so an unknown type reaches the caller as
        // NoSuchElementException.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public final void scheduleJob(
            VisitEventType visitEventType,
            RemoteMessage remoteMessage
    ) {
        VisitNotifier notifier = getJobDispatcher();
        // jobToDo and startTime are optional and become empty strings when absent, while a missing
        // "visitid" makes getValue throw NoSuchElementException.
        String jobToDo = remoteMessage.getData().get("jobToDo");
        if (jobToDo == null) {
            jobToDo = "";
        }
        String visitId = (String) MapsKt.getValue(remoteMessage.getData(), "visitid");
        String startTime = remoteMessage.getData().get("startTime");
        if (startTime == null) {
            startTime = "";
        }

        notifier.showVisitNotification(this, jobToDo, visitId, startTime, visitEventType);
    }

    public final void refreshVisits() {
        Logger.Companion.debug("FSD_MESSAGING_SERVICE", "Refreshing Visits");

        // The mask 4 leaves only the third argument at its default; the anonymous Function1 is the
        // completion callback.
        UseCase.invoke$default(getVisitRefresher(), Unit.INSTANCE, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                complete(unit);
                return Unit.INSTANCE;
            }

            public final void complete(Unit it) {
                Logger.Companion.debug("FSD_MESSAGING_SERVICE", "Refresh completed");
                // Sync is requested before the broadcast is sent.
                startSyncIfPermitted();

                // LocalBroadcastManager delivers this only to receivers registered in this process
                // for the VISIT_UPDATED_ACTION action.
                Intent intent = new Intent("VISIT_UPDATED_ACTION");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }, null, 4, null);
    }

    public final void startSyncIfPermitted() {
        // Without granted permissions the geofence update is skipped, and nothing here retries it.
        if (getPermissions().arePermissionsGranted()) {
            UseCase.invoke$default(getSyncService(), Unit.INSTANCE, null, null, 6, null);
        }
    }

    /**
     * Each getter casts what its Lazy holds; the first call runs the matching provider, and later
     * calls reuse that instance.
     */
    public final UpdateGeofencesUseCase getSyncService() {
        return (UpdateGeofencesUseCase) syncService.getValue();
    }

    public final LoginModule getUserSession() {
        return (LoginModule) userSession.getValue();
    }

    public final VisitNotifier getJobDispatcher() {
        return (VisitNotifier) jobDispatcher.getValue();
    }

    public final PermissionUtils getPermissions() {
        return (PermissionUtils) permissions.getValue();
    }

    public final RefreshAllRangesUseCase getVisitRefresher() {
        return (RefreshAllRangesUseCase) visitRefresher.getValue();
    }

    public final DeletePushTokenUseCase getTokenRepository() {
        return (DeletePushTokenUseCase) tokenRepository.getValue();
    }

    /**
     * These initializers capture this during construction, but a provider queries Koin only when
     * getValue is first called. SYNCHRONIZED makes concurrent first calls share one result.
     */
    public final Lazy tokenRepository = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TokenRepositoryProvider(this, null, null)
    );

    public final Lazy visitRefresher = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new VisitRefresherProvider(this, null, null)
    );

    public final Lazy jobDispatcher = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new JobDispatcherProvider(this, null, null)
    );

    public final Lazy userSession = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new UserSessionProvider(this, null, null)
    );

    public final Lazy syncService = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new SyncServiceProvider(this, null, null)
    );

    public final Lazy permissions = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new PermissionsProvider(this, null, null));

    /**
     * Companion declares no members; the constructor that takes DefaultConstructorMarker ignores
     * the marker and delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion COMPANION = new Companion(null);
}
