package com.telmera.fsdapp.ui.notifications.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.visit.status.VisitEventType
import com.telmera.fsdapp.ui.details.activity.DetailsActivity

/**
 * Where a tap on a visit notification lands: it opens the notification's job and closes itself.
 */
class NotificationRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val visitId = intent.getStringExtra(EXTRA_VISIT_ID)
        if (visitId != null) {
            startActivity(DetailsActivity.newIntent(this, visitId))
        }
        finish()
    }

    companion object {
        const val EXTRA_VISIT_ID = "visitId"
        const val EXTRA_MESSAGE_TYPE = "messageType"

        @JvmStatic
        fun createIntent(context: Context, visitId: String, messageType: VisitEventType): Intent =
            Intent(context, NotificationRouterActivity::class.java)
                .putExtra(EXTRA_VISIT_ID, visitId)
                .putExtra(EXTRA_MESSAGE_TYPE, messageType.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
