package com.telmera.fsdapp.ui.notifications.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.visit.status.VisitEventType
import com.telmera.fsdapp.domain.visitstatus.model.StatusParam
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus
import com.telmera.fsdapp.ui.notifications.activity.NotificationRouterActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import usecase.UseCase
import visitstatus.UpdateVisitStatusUseCase

/**
 * The "Start job" button of a geofence notice: the notice goes away, the visit's status becomes
 * started (saved and sent to the server as any status change) and its job opens.
 */
class StartJobNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val updateVisitStatus: UpdateVisitStatusUseCase by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        val visitId = intent?.getStringExtra(EXTRA_VISIT_ID) ?: return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0))
        UseCase.execute(updateVisitStatus, StatusParam(visitId, VisitStatus.STARTED), null, null, 6, null)
        context.startActivity(NotificationRouterActivity.createIntent(context, visitId, VisitEventType.VISIT_AREA_ENTERED))
    }

    companion object INSTANCE {
        const val EXTRA_VISIT_ID = "visitId"
        const val EXTRA_NOTIFICATION_ID = "notificationId"

        fun createIntent(context: Context, visitId: String, notificationId: Int): Intent =
            Intent(context, StartJobNotificationReceiver::class.java)
                .putExtra(EXTRA_VISIT_ID, visitId)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
    }
}
