package notification

import android.app.PendingIntent

/**
 * A button of a visit notification: its title and what a tap sends.
 */
class NotificationAction(val title: String, val action: PendingIntent)
