/*
 * Broadcast receiver that starts geofence tracking through StartGeofenceTrackingUseCase on every
 * broadcast it gets. When the action is boot-completed, it also calls onRefresh on the
 * VisitListener. Both dependencies come from Koin through Lazy wrappers built anew in each
 * onReceive call. Because this class is a plain KoinComponent, the lookup classes resolve them
 * from the root scope. The companion builds an explicit intent aimed at this receiver.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import geofence.usecase.StartGeofenceTrackingUseCase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import usecase.BaseUseCaseExKt;
import app.visits.listener.VisitListener;

public final class GeofenceTrackingFromBootReceiver extends BroadcastReceiver implements KoinComponent {

    public static final Companion companion = new Companion(null);

    @Override
    public void onReceive(Context ctx, Intent intent) {
        Lazy startTracker = LazyKt.lazy(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new TrackerLookup(this, null, null)
        );

        // Tracking starts before the action is checked, so any intent triggers it, including a
        // null one. The trailing nulls and mask 6 leave the later arguments at their defaults, so
        // no result handler is attached from here.
        BaseUseCaseExKt.execute(unwrapTracker(startTracker), Unit.INSTANCE, null, null, 6, null);

        // A null intent gives a null action, which fails the equality check instead of throwing.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
            Logger.Companion.log("GeofenceTrackingFromBootReceiver", "GeofenceTrackingFromBootReceiver boot received");
            Lazy visitTracker = LazyKt.lazy(
                    KoinPlatformTools.INSTANCE.defaultLazyMode(),
                    new SchedulerLookup(this, null, null)
            );
            // The VisitListener lookup happens only on this branch, so other broadcasts never
            // resolve it.
            unwrapScheduler(visitTracker).onRefresh();
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "context");
            return new Intent(ctx, GeofenceTrackingFromBootReceiver.class);
        }

    }

    public static final StartGeofenceTrackingUseCase unwrapTracker(Lazy<StartGeofenceTrackingUseCase> lazy) {
        return lazy.getValue();
    }

    public static final VisitListener unwrapScheduler(Lazy<? extends VisitListener> lazy) {
        return lazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
