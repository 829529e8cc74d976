/*
 * Resolves the Android NotificationManager from Koin when invoked. cancelNotification wraps it in
 * a Lazy and reads it at once, so this lookup runs on every cancel, with the notification id taken
 * from the snooze intent.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import android.app.NotificationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class NotificationManagerLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    /**
     * Null from every caller in these files, so Koin looks up the unqualified definition.
     */
    public final Qualifier qualifier;

    public final Function0 parameters;

    public NotificationManagerLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(
                0);
        this.component = koinComponent;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        KoinComponent component = this.component;
        // Uses the component's own scope when it is a KoinScopeComponent, otherwise the root scope
        // of its Koin instance. The snooze receiver takes the root path.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NotificationManager.class), qualifier, parameters);
    }

}
