/*
 * Builds Android notifications for visit events and the channel they post to. Subclasses supply
 * newBuilder and the two show methods. buildVisitNotification chains several steps: it makes a tap
 * intent for the visit, parses the date text, formats two date strings with the injected
 * formatter, and picks the title and body by event type. It then adds any actions and returns the
 * configured builder for the caller to post. Event types outside the four mapped cases get an
 * empty title and body.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.common.DateFormatter
import app.common2.DateHelper
import app.platform.IntentHelper.getActivityPendingIntent
import app.visit.status.VisitEventType
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.notifications.activity.NotificationRouterActivity
import notification.NotificationAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class VisitNotifier : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a DateHelper must be registered before a
     * notification is built.
     */
    val formatter: DateHelper by inject()

    abstract fun newBuilder(): NotificationCompat.Builder

    abstract fun showVisitNotification(
        context: Context,
        visitId: String,
        artefactName: String,
        artefactAddress: String,
        messageType: VisitEventType
    )

    abstract fun showGeofenceNotification(
        context: Context,
        jobToDo: String,
        visitId: String,
        dateTime: String,
        contact: String,
        address: String,
        messageType: VisitEventType = VisitEventType.VISIT_AREA_ENTERED
    )

    /**
     * Every action gets the launcher icon; the builder only copies the given action's icon, title
     * and intent into a new one.
     */
    fun buildAction(notificationAction: NotificationAction): NotificationCompat.Action =
        NotificationCompat.Action.Builder(
            NotificationCompat.Action(
                R.mipmap.ic_launcher,
                notificationAction.title,
                notificationAction.action
            )
        ).build()

    fun buildVisitNotification(
        context: Context,
        jobToDo: String,
        visitId: String,
        dateTime: String,
        contact: String = "",
        address: String = "",
        messageType: VisitEventType,
        vararg notificationActions: NotificationAction
    ): NotificationCompat.Builder {
        // Tapping the notification opens the router activity with this visit id and event type.
        val notificationIntent = NotificationRouterActivity.createIntent(context, visitId, messageType)

        val pendingIntent = getActivityPendingIntent(context, notificationIntent)

        val date = DateFormatter.parseDate(dateTime)

        val builder = newBuilder()

        // The month-year string fills the date slot and the ISO date fills the time slot, both
        // derived from the one parsed date.
        val message = getNotificationBody(
            context,
            messageType,
            jobToDo,
            formatter.formatMonthYear(date),
            formatter.formatIsoDate(date),
            contact,
            address
        )

        // Actions are added in vararg order; passing none adds no buttons.
        for (action in notificationActions) {
            builder.addAction(buildAction(action))
        }

        // The plain text shows when collapsed and the BigTextStyle copy when expanded. Priority
        // and sound defaults matter only below API 26, where channels don't govern.
        builder.setSmallIcon(R.drawable.ic_notification)
            .setColor(getAccentColor(context))
            .setLargeIcon(getLargeIcon(context))
            .setContentTitle(getNotificationTitle(context, messageType))
            .setContentText(message)
            .setStyle(buildBigTextStyle(message))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // The builder is returned unposted; the caller must post it through a channel created with
        // createChannel.
        return builder
    }

    /**
     * For example, VISIT_CANCELLED uses only jobToDo, while VISIT_AREA_ENTERED puts time first,
     * then job, contact and address.
     */
    fun getNotificationBody(
        context: Context,
        notificationType: VisitEventType,
        jobToDo: String,
        date: String?,
        time: String?,
        contact: String,
        address: String
    ): String =
        when (notificationType) {
            VisitEventType.VISIT_CREATED ->
                context.getString(R.string.new_notification_body, jobToDo, date, time)
            VisitEventType.VISIT_RESCHEDULED ->
                context.getString(R.string.rescheduled_notification_body, jobToDo, date, time)
            VisitEventType.VISIT_CANCELLED ->
                context.getString(R.string.cancelled_notification_body, jobToDo)
            VisitEventType.VISIT_AREA_ENTERED ->
                context.getString(R.string.geofence_notification_body, time, jobToDo, contact, address)
            else -> ""
        }

    /**
     * The channel only takes effect once passed to NotificationManager.createNotificationChannel,
     * and the constructor needs API 26.
     */
    fun createChannel(channelId: String, context: Context): NotificationChannel =
        NotificationChannel(
            channelId,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // The LED uses this fixed RGB value, not the resource accent color set on the
            // notification itself.
            lightColor = getBrandColor()
            vibrationPattern = VIBRATION_PATTERN
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
            enableVibration(true)
        }

    fun getNotificationTitle(context: Context, notificationType: VisitEventType): String =
        when (notificationType) {
            VisitEventType.VISIT_CREATED ->
                context.getString(R.string.new_notification_title)
            VisitEventType.VISIT_RESCHEDULED ->
                context.getString(R.string.rescheduled_notification_title)
            VisitEventType.VISIT_CANCELLED ->
                context.getString(R.string.cancelled_notification_title)
            VisitEventType.VISIT_AREA_ENTERED ->
                context.getString(R.string.notification_title_start_job)
            else -> ""
        }

    fun getBrandColor() =
        Color.rgb(53, 144, 120)

    fun getAccentColor(context: Context) =
        ContextCompat.getColor(context, R.color.notification_color)

    fun getLargeIcon(context: Context) =
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

    /**
     * The cast throws if the system returns no NotificationManager.
     */
    fun getNotificationManager(context: Context) =
        ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager

    fun buildBigTextStyle(message: String): NotificationCompat.BigTextStyle =
        NotificationCompat.BigTextStyle().bigText(message)

    /**
     * A null messageType also falls back to VISIT_AREA_ENTERED, whatever the mask holds.
     */
    companion object {
        /**
         * showGeofenceNotification with its defaults, as Java callers pass them: bit 64 of the mask
         * leaves the message type to its default, VISIT_AREA_ENTERED.
         */
        @JvmStatic
        fun showGeofenceNotificationWithDefaults(
            notifier: VisitNotifier,
            context: Context,
            jobToDo: String,
            visitId: String,
            dateTime: String,
            contact: String,
            address: String,
            messageType: VisitEventType?,
            mask: Int,
            marker: Any?
        ) = notifier.showGeofenceNotification(
            context, jobToDo, visitId, dateTime, contact, address,
            if (mask and 64 != 0 || messageType == null) VisitEventType.VISIT_AREA_ENTERED else messageType
        )

        // The first value is the delay before vibrating, then on and off times alternate. So after
        // a one-second wait, there are two one-second buzzes separated by one second of silence.
        private val VIBRATION_PATTERN = longArrayOf(1_000, 1_000, 1_000, 1_000, 1_000)
    }
}
