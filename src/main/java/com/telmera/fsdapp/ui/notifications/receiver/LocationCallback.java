/*
 * Receives a location event. Only when the event is non-null and NetworkUtil reports the device
 * online does it forward the event to the snooze receiver's geofence-entered handling; otherwise
 * the event is dropped without notice.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import android.content.Context;

import app.gateway.message.EventData;

import kotlin.Lazy;
import kotlin.Unit;

import mb.NetworkUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LocationCallback extends Lambda implements Function1 {
    public final SnoozeNotificationReceiver receiver;

    public final Context context;

    /**
     * Left unread until a non-null event arrives, because the null check short-circuits before
     * getValue runs the NetworkUtil lookup.
     */
    public final Lazy<NetworkUtil> networkUtilLazy;

    public LocationCallback(SnoozeNotificationReceiver receiver, Context context, Lazy<? extends NetworkUtil> networkUtilLazy) {
        super(1);
        this.receiver = receiver;
        this.context = context;
        this.networkUtilLazy = (Lazy<NetworkUtil>) networkUtilLazy;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes the cast and is then ignored by handleLocation.
        handleLocation((EventData) obj);
        return Unit.INSTANCE;
    }

    public final void handleLocation(EventData eventData) {
        if (eventData != null && this.networkUtilLazy.getValue().isOnline()) {
            SnoozeNotificationReceiver.handleGeofenceEntered(this.receiver, this.context, eventData);
        }
    }
}
