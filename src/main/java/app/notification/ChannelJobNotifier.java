/*
 * Posts visit notifications on the channel named in the constructor, and registers that channel
 * before each post. The geofence variant adds start and snooze actions. Each action is a broadcast
 * PendingIntent that carries the visit id and the notification's own id, so its receiver knows
 * which notification it came from. The plain visit variant posts the same kind of content with no
 * actions. Content is assembled by the inherited buildVisitNotification.
 */
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.notifications.receiver.SnoozeNotificationReceiver;
import com.telmera.fsdapp.ui.notifications.receiver.StartJobNotificationReceiver;

import app.platform.IntentHelper;
import app.visit.status.VisitEventType;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationAction;

public final class ChannelJobNotifier extends VisitNotifier {
    /**
     * Context used by newBuilder; the show methods use the context they are passed.
     */
    public final Context context;
    /**
     * Channel id used both for the builder and for the channel created before each post.
     */
    public final String channel;

    public ChannelJobNotifier(Context context, String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.context = context;
        this.channel = channel;
    }

    @Override // app.notification.VisitNotifier
    public void showGeofenceNotification(Context context, String jobToDo, String visitId, String startTime, String contact, String address, VisitEventType messageType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jobToDo, "jobToDo");
        Intrinsics.checkNotNullParameter(visitId, "visitId");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        // The time in milliseconds is cut to its low 32 bits, so the id can be negative. The same
        // value is used for notify and for both receiver intents.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent snoozeActionIntent = IntentHelper.getBroadcastPendingIntent(context, SnoozeNotificationReceiver.INSTANCE.createIntent(context, visitId, notificationId));
        PendingIntent startActionIntent = IntentHelper.getBroadcastPendingIntent(context, StartJobNotificationReceiver.INSTANCE.createIntent(context, visitId, notificationId));
        // Start is passed before snooze, and that is the order in which the actions are given to
        // buildVisitNotification.
        NotificationAction startAction = new NotificationAction(context.getString(R.string.notification_action_start_job_title), startActionIntent);
        NotificationAction snoozeAction = new NotificationAction(context.getString(R.string.notification_action_snooze_job_title), snoozeActionIntent);
        NotificationCompat.Builder notificationBuilder = buildVisitNotification(context, jobToDo, visitId, startTime, contact, address, messageType, startAction, snoozeAction);
        NotificationManager notificationManager = getNotificationManager(context);
        // On Android 8 and later a notification is not shown if its channel does not exist, so the
        // channel is registered before notify on every call.
        notificationManager.createNotificationChannel(createChannel(this.channel, context));
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override // app.notification.VisitNotifier
    public NotificationCompat.Builder newBuilder() {
        // Ties each builder to the stored channel id.
        return new NotificationCompat.Builder(this.context, this.channel);
    }

    @Override // app.notification.VisitNotifier
    public void showVisitNotification(Context context, String jobToDo, String visitId, String dateTime, VisitEventType messageType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jobToDo, "jobToDo");
        Intrinsics.checkNotNullParameter(visitId, "visitId");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        // The contact and address are passed empty, their default values. The
        // empty array adds no actions.
        NotificationCompat.Builder notificationBuilder = buildVisitNotification(context, jobToDo, visitId, dateTime, "", "", messageType, new NotificationAction[0]);
        NotificationManager notificationManager = getNotificationManager(context);
        notificationManager.createNotificationChannel(createChannel(this.channel, context));
        // No actions refer back to this notification, so its id is not kept.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
