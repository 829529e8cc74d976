/*
 * Schedules and cancels broadcast alarms that send visit details to
 * GeofenceNotificationBroadcastReceiver, driven by visit list events. Loaded and updated visits
 * each get a one-shot wakeup alarm after a delay read from resources. Removed visits have their
 * pending intents cancelled. A refresh registers a daily repeating alarm for the boot receiver's
 * intent unless a matching pending intent already exists. Visit pending intents use request code
 * 42 and a data URI built from the visit id, and the daily alarm uses request code 45. Android
 * matches pending intents by component, data and request code but not by extras, so the bare
 * intent built from an id finds the one made with full details.
 */
package app.notifications2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.visits.model.Contact;
import com.telmera.fsdapp.domain.visits.model.ScheduledTimeWindow;
import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.framework.notifications.scheduler.GeofenceNotificationBroadcastReceiver;
import com.telmera.fsdapp.ui.notifications.receiver.GeofenceTrackingFromBootReceiver;

import app.common.DateFormatter;
import app.logging.Logger;
import app.platform.IntentHelper;
import app.visits.listener.VisitListener;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VisitNotificationScheduler implements VisitListener {

    private static final String TAG = "FSDNotificationScheduler";

    public final Context context;
    public final AlarmManager alarmManager;

    public VisitNotificationScheduler(Context context, AlarmManager alarmManager) {
        this.context = context;
        this.alarmManager = alarmManager;
    }

    /**
     * Schedules an alarm for each visit, delayed by R.integer.notification_delay.
     */
    @Override
    public void onVisitsLoaded(List<Visit> visits) {
        for (Visit visit : visits) {
            // The resource delay is read for every visit and is treated as milliseconds by
            // scheduleAlarm.
            scheduleAlarm(visit, context.getResources().getInteger(R.integer.notification_delay));
        }
    }

    /**
     * Schedules an alarm for the visit, delayed by R.integer.notification_reschedule_delay.
     */
    @Override
    public void onVisitUpdated(Visit visit) {
        // Despite its name, this value is used once as a delay from now, not as a repeat period.
        int repeatInterval = context.getResources()
                .getInteger(R.integer.notification_reschedule_delay);
        scheduleAlarm(visit, repeatInterval);
    }

    /**
     * we cancel any PendingIntent that belongs to each visit
     */
    @Override
    public void onVisitsRemoved(List<String> visitIds) {
        for (String visitId : visitIds) {
            // The lookup intent carries only the receiver and the data URI, which is enough to
            // match the scheduled one because extras are ignored.
            PendingIntent pendingIntent = getVisitPendingIntent(visitId);
            if (pendingIntent != null) {
                // Cancelling the token and the alarm drops both the pending intent and any alarm
                // registered with it.
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * We launch a daily alarm, unless one is already configured.
     */
    @Override
    public void onRefresh() {
        // The probe uses FLAG_NO_CREATE, so checking never registers the daily pending intent by
        // itself.
        if (isDailyAlarmConfigured()) {
            Logger.INSTANCE.log(TAG, "daily alarm already configured, skipping");
        } else {
            PendingIntent intent = createDailyAlarmIntent(context);
            if (intent != null) {
                // RTC starts the repeat at the current wall-clock time without waking the device.
                // It repeats about once a day, and the inexact form lets the system shift
                // delivery.
                alarmManager.setInexactRepeating(
                        AlarmManager.RTC,
                        DateFormatter.currentTimeMillis(),
                        AlarmManager.INTERVAL_DAY,
                        intent
                );
                Logger.INSTANCE.log(TAG, "daily alarm configured");
            }
        }
    }

    // region action
    public final PendingIntent getVisitPendingIntent(String visitId) {
        Intent intent = buildVisitIntent(visitId);
        // the flags argument is left to its default value
        PendingIntent pendingIntent = IntentHelper.getBroadcastPendingIntentWithFlags$default(context, intent, 42, 0, 8, null);
        // When the helper returns no pending intent, the same intent is delivered as a broadcast
        // instead.
        return pendingIntent == null ? createBroadcastPendingIntent(intent) : pendingIntent;
    }

    /**
     * we get alarm with FLAG_NO_CREATE and see any PendingIntent is already included.
     */
    public final boolean isDailyAlarmConfigured() {
        // This builds the same boot intent and request code 45 as createDailyAlarmIntent, so it
        // finds the pending intent that onRefresh registers. FLAG_NO_CREATE returns null when none
        // exists.
        Intent bootIntent = GeofenceTrackingFromBootReceiver.companion.createIntent(context);
        return IntentHelper.getBroadcastPendingIntent(
                context,
                bootIntent,
                45,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE
        ) != null;
    }

    public final void scheduleAlarm(Visit visit, int repeatInterval) {
        // The time counts from boot, including sleep. For example, a delay of 60000 at
        // elapsedRealtime 1000000 fires at 1060000. AlarmManager.set replaces an earlier alarm
        // whose pending intent matches, so a visit keeps one pending alarm and a later call moves
        // it.
        long timeInMilliseconds = repeatInterval + SystemClock.elapsedRealtime();
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                timeInMilliseconds,
                createVisitPendingIntent(visit)
        );
    }
    // endregion

    // region factory
    public final Intent createVisitIntent(Visit visit) {
        Intent intent = new Intent(context, GeofenceNotificationBroadcastReceiver.class);
        // The visit id as data makes each visit's pending intent distinct. Without it, every visit
        // would match one pending intent under request code 42, and alarms would overwrite each
        // other.
        intent.setData(Uri.parse(visit.getId()));
        intent.putExtra("pendingIntentGeoJobId", visit.getId());
        intent.putExtra("job_todo", visit.getJobType());
        ScheduledTimeWindow scheduledTimeWindow = visit.getScheduledTimeWindow();
        // The start time extra is null when the visit has no time window or the window has no
        // start time.
        Date scheduledStartTime = scheduledTimeWindow != null ? scheduledTimeWindow.getScheduledStartTime() : null;
        intent.putExtra(
                "startTime",
                scheduledStartTime != null ? DateFormatter.formatDate(scheduledStartTime) : null
        );
        intent.putExtra(
                "job_address",
                visit.getAddress().getFullAddress()
        );
        intent.putExtra(
                "contact",
                getContactName(visit)
        );
        return intent;
    }

    public final PendingIntent createVisitPendingIntent(Visit visit) {
        Intent intent = createVisitIntent(visit);
        // the flags argument is left to its default value
        PendingIntent pendingIntent = IntentHelper.getBroadcastPendingIntentWithFlags$default(context, intent, 42, 0, 8, null);
        // When the helper yields nothing, the same intent is registered directly with request code
        // 42.
        return pendingIntent == null ? createBroadcastPendingIntent(intent) : pendingIntent;
    }

    public final PendingIntent createBroadcastPendingIntent(Intent intent) {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent, so a
        // rescheduled visit delivers its latest details. FLAG_MUTABLE declares mutability as newer
        // Android releases require.
        return PendingIntent.getBroadcast(
                context,
                42,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
    }

    public final String getContactName(Visit visit) {
        List<Contact> contacts = visit.getContacts();
        // A null or empty contact list yields an empty string; otherwise the first contact's name
        // is used.
        if (contacts == null || contacts.isEmpty()) {
            return "";
        }
        return CollectionsKt.first(contacts).getName();
    }

    public final PendingIntent createDailyAlarmIntent(Context context) {
        // Without FLAG_NO_CREATE this call creates the pending intent when it is absent, which is
        // what marks the daily alarm as configured.
        Intent bootIntent = GeofenceTrackingFromBootReceiver.companion.createIntent(context);
        return IntentHelper.getBroadcastPendingIntent(
                context,
                bootIntent,
                45,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
    }

    /**
     * The intent has no extras; it only needs the fields that pending intent matching compares.
     */
    public final Intent buildVisitIntent(String visitId) {
        Intent intent = new Intent(context, GeofenceNotificationBroadcastReceiver.class);
        intent.setData(Uri.parse(visitId));
        return intent;
    }
    // endregion
}
