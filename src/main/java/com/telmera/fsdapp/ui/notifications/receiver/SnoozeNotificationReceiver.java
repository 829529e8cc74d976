/*
 * Handles a snooze broadcast carrying a visit id. It cancels the notification named in the intent,
 * runs SnoozeVisitNotificationUseCase for the visit, and once that delivers its result, tracks a
 * remind-me-later click and checks the technician-tracking feature toggle. With the toggle on, it
 * asks the gateway data provider for a location; a non-null event received while online becomes a
 * LocationMessage for LocationUpdateAction. Each step is a callback handed to the next call, which
 * fixes the order: cancel, snooze, analytics, toggle, location request, message. Every dependency
 * is a Koin lookup wrapped in a Lazy built at its point of use.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.techniciantracking.model.LocationMessage;
import app.analytics3.EventType;
import app.featuretoggle.usecase.IsFeatureEnabledUseCase;
import app.gateway.message.EventData;
import app.common.api.FsdIotGatewayDataProvider;
import mb.NetworkUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import notifications.SnoozeVisitNotificationUseCase;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import app.platform.IntentHelper;
import app.tracking.actions.LocationUpdateAction;
import usecase.BaseUseCaseExKt;

public final class SnoozeNotificationReceiver extends BroadcastReceiver implements KoinComponent {

    /**
     * Holder for createIntent, which builds intents carrying the two extras onReceive reads.
     */
    public static final Companion INSTANCE = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no intent or no visitId extra nothing happens, not even the notification cancel.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("visitId");
            if (stringExtra != null) {
                // The cancel is issued before the snooze use case starts, so the notification is
                // dismissed whatever the snooze later reports.
                cancelNotification(IntentHelper.getIntExtra(intent, "notificationId"));

                // Once the visit is snoozed, start syncing the visit state
                final class SnoozedThen extends Lambda implements Function0 {
                    SnoozedThen() {
                        super(0);
                    }

                    /**
                     * Goes through the static startVisitSync, which calls syncVisitState on this
                     * receiver with the broadcast's context.
                     */
                    public final void startSync() {
                        startVisitSync(SnoozeNotificationReceiver.this, context);
                    }

                    @Override
                    public Object invoke() {
                        startSync();
                        return Unit.INSTANCE;
                    }
                }
                // SnoozedThen is not run here; closeVisitThen invokes it from the snooze result
                // handler, after the analytics event.
                closeVisitThen(stringExtra, context, new SnoozedThen());
            }
        }
    }

    /**
     * Builds the snooze use case lookup and executes it with the visit id. The result handler
     * records the analytics click and then runs function0; the context is captured for that
     * handler.
     */
    public final void closeVisitThen(String str, final Context context, final Function0<Unit> function0) {
        Context context2 = context;
        final Lazy visitServiceLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new VisitServiceLookup(this, null, null));

        // Result handler for the snooze use case; its Unit argument carries no data.
        final class SnoozedCallback extends Lambda implements Function1 {
            SnoozedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onSnoozed((Unit) p1);
                return Unit.INSTANCE;
            }

            public final void onSnoozed(Unit it) {
                // A null result throws here, before either the analytics event or the follow-up
                // runs.
                Intrinsics.checkNotNullParameter(it, "it");
                // Analytics goes first, so the click is already recorded if the follow-up toggle
                // check throws.
                SnoozeNotificationReceiver.this.addRemindLaterAction(context2);
                function0.invoke();
            }
        }

        // Mask 4 with the trailing null keeps SnoozedCallback as the handler and leaves the
        // remaining optional argument at its default.
        BaseUseCaseExKt.execute(unwrapVisitService(visitServiceLazy), str, new SnoozedCallback(), null, 4, null);
    }


    /**
     * Starts the post-snooze chain. The toggle result goes to SyncSettingsCallback, which keeps
     * this receiver and the context for the location step.
     */
    public final void syncVisitState(Context context) {
        Context context2 = context;


        observeTrackingEnabled(new SyncSettingsCallback(this, context2));
    }

    /**
     * Asks the feature toggle use case about Feature.TECHNICIAN_TRACKING_EVENTS. The Boolean
     * result reaches function1 through BooleanCallbackAdapter, which unboxes it.
     */
    public final void observeTrackingEnabled(Function1<? super Boolean, Unit> function1) {
        BaseUseCaseExKt.execute(
                unwrapVisitRepository(LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new VisitRepositoryLookup(this, null, null))),
                Feature.TECHNICIAN_TRACKING_EVENTS,
                new BooleanCallbackAdapter(function1),
                null,
                4,
                null
        );
    }

    public final void cancelNotification(int i) {
        // A fresh Lazy is built and read at once, so the NotificationManager lookup runs on every
        // cancel.
        unwrapNotificationManager(LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new NotificationManagerLookup(this, null, null))).cancel(i);
    }

    /**
     * Tracks a click event named by the remind-me-later string resource. The Analytics Lazy is
     * built before the null check but read only inside it, so a null context skips both the lookup
     * and the event.
     */
    public final void addRemindLaterAction(Context context) {
        Lazy analyticsLazy = LazyKt.lazy(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new NotifierLookup(this, null, null)
        );

        if (context != null) {
            Analytics analytics = unwrapNotifier(analyticsLazy);
            EventType eventType = EventType.CLICK;
            String string = context.getString(R.string.event_start_job_notification_remind_me_later);
            // Kotlin's non-null assertion; the quoted text is only the message reported if the
            // resource string is null.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026fication_remind_me_later)");
            // The null and mask 4 leave trackEvent's remaining optional argument at its default.
            Analytics.DefaultImpls.trackEvent(analytics, eventType, string, null, 4, null);
        }

    }

    /**
     * Pairs the geofence-entered string resource with the event in a LocationMessage and executes
     * LocationUpdateAction with it. A null context skips everything, including the lookup.
     */
    public final void showGeofenceEntered(Context context, EventData eventData) {
        if (context != null) {
            Lazy locationManager = LazyKt.lazy(
                    KoinPlatformTools.INSTANCE.defaultLazyMode(),
                    new LocationMessengerLookup(this, null, null)
            );
            String string = context.getString(R.string.event_location_entered_geofence_notification);
            Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.e…ed_geofence_notification)");
            LocationMessage locationMessage = new LocationMessage(string, eventData);
            // No handler is passed, so the outcome of the location update is not observed here.
            BaseUseCaseExKt.execute(unwrapLocationMessenger(locationManager), locationMessage, null, null, 6, null);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds an explicit intent for this receiver. The extra keys must match those onReceive
         * reads, and a null context or visit id throws.
         */
        public final Intent createIntent(Context context, String str, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "visitId");
            Intent intent = new Intent(context, SnoozeNotificationReceiver.class);
            intent.putExtra("visitId", str);
            intent.putExtra("notificationId", i);
            return intent;
        }

    }

    /**
     * Handles the tracking toggle result. It holds the receiver explicitly because the Koin
     * lookups need a KoinComponent to resolve against.
     */
    private final class SyncSettingsCallback extends Lambda implements Function1 {

        final Context context;

        final SnoozeNotificationReceiver receiver;

        SyncSettingsCallback(SnoozeNotificationReceiver receiver, Context context) {
            super(1);
            this.receiver = receiver;
            this.context = context;
        }

        @Override
        public Object invoke(Object obj) {
            onSyncResult(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * When the toggle is false nothing more happens. When it is true, the gateway data
         * provider is resolved and asked for a location with a LocationCallback; that callback's
         * NetworkUtil Lazy stays unread until a non-null event arrives.
         */
        public final void onSyncResult(boolean z) {
            if (z) {
                KoinPlatformTools koinPlatform = KoinPlatformTools.INSTANCE;

                Lazy settings = LazyKt.lazy(
                        koinPlatform.defaultLazyMode(),
                        new SettingsLookup(this.receiver, null, null)
                );

                Context context = this.context;

                LocationCallback locationCallback = new LocationCallback(
                        this.receiver,
                        context,
                        LazyKt.lazy(
                                koinPlatform.defaultLazyMode(),
                                new SyncServiceLookup(this.receiver, null, null)
                        )
                );

                unwrapSync(settings).requestLocation(locationCallback);
            }
        }

        /**
         * Reading this Lazy runs the SettingsLookup against Koin on first access.
         */
        public static final FsdIotGatewayDataProvider unwrapSync(Lazy<? extends FsdIotGatewayDataProvider> lazy) {
            return lazy.getValue();
        }

        public static final NetworkUtil unwrapSettings(Lazy<? extends NetworkUtil> lazy) {
            return lazy.getValue();
        }

    }


    public static final void trackRemindLater(SnoozeNotificationReceiver receiver, Context context) {
        receiver.addRemindLaterAction(context);
    }

    /**
     * Static bridge that LocationCallback uses to reach showGeofenceEntered.
     */
    public static final void handleGeofenceEntered(SnoozeNotificationReceiver receiver, Context context, EventData eventData) {
        receiver.showGeofenceEntered(context, eventData);
    }

    /**
     * Static bridge that SnoozedThen uses to continue into syncVisitState.
     */
    public static final void startVisitSync(SnoozeNotificationReceiver receiver, Context context) {
        receiver.syncVisitState(context);
    }

    /**
     * Each unwrap helper only reads its Lazy; the first read runs the matching lookup class
     * against the root Koin scope.
     */
    public static final NotificationManager unwrapNotificationManager(Lazy<? extends NotificationManager> lazy) {
        return lazy.getValue();
    }

    public static final IsFeatureEnabledUseCase unwrapVisitRepository(Lazy<IsFeatureEnabledUseCase> lazy) {
        return lazy.getValue();
    }

    public static final Analytics unwrapNotifier(Lazy<? extends Analytics> lazy) {
        return lazy.getValue();
    }

    public static final SnoozeVisitNotificationUseCase unwrapVisitService(Lazy<SnoozeVisitNotificationUseCase> lazy) {
        return lazy.getValue();
    }

    public static final LocationUpdateAction unwrapLocationMessenger(Lazy<LocationUpdateAction> lazy) {
        return lazy.getValue();
    }

    /**
     * Supplies the Koin instance whose root scope the lookup classes use, since this receiver is
     * not a scope component.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
