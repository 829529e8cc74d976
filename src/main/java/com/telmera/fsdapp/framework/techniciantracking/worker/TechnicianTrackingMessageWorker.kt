/*
 * Sends one technician location update to an IoT gateway from a background job and waits for the
 * gateway to report the outcome. performWork reads the job's input data into an EventData,
 * registers a callback listener with the ConnectionManager, starts a performance timing event and
 * then sends the message. The coroutine stays suspended until the listener is called. Either
 * outcome closes the timing event and disconnects the connection. A success also posts the app
 * event type to analytics, and a failure makes performWork throw.
 */
package com.telmera.fsdapp.framework.techniciantracking.worker

import analytics.Analytics
import android.content.Context
import androidx.work.WorkerParameters
import com.telmera.fsdapp.domain.performance.model.PerformanceEvent
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseCoroutineWorker
import connection.ConnectionManager
import dispatchers.DispatcherProvider
import app.analytics3.EventType
import app.iot.gateway.IotGatewayException
import app.gateway.client.GatewayClientListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.logging.Logger
import app.gateway.message.EventData
import app.gateway.message.PayloadType
import org.koin.core.component.inject
import app.performance.PerformanceListener

internal class TechnicianTrackingMessageWorker(
    context: Context,
    params: WorkerParameters
) : BaseCoroutineWorker(context, params) {

    private val connectionManager: ConnectionManager by inject()

    private val dispatcherProvider: DispatcherProvider by inject()

    private val analytics: Analytics by inject()

    /**
     * Assigned only inside performWork, so reading it before the work has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iotGatewayListener: GatewayClientListener

    private val performanceListener: PerformanceListener by inject()

    /**
     * Missing keys fall back to an empty update time and zero for every numeric field, except the
     * event type, which defaults to PayloadType.POSITION's code.
     */
    private fun getEventData() = EventData(
        inputData.getString(DATA_UPDATE_TIME).orEmpty(),
        inputData.getFloat(DATA_LATITUDE, 0f),
        inputData.getFloat(DATA_LONGITUDE, 0f),
        inputData.getFloat(DATA_SPEED, 0f),
        inputData.getFloat(DATA_HEADING, 0f),
        inputData.getInt(DATA_ALTITUDE, 0),
        inputData.getInt(DATA_HORIZONTAL_ACCURACY, 0),
        inputData.getInt(DATA_BATTERY_PERCENTAGE, 0),
        inputData.getInt(DATA_LOCATION_EVENT_TYPE, PayloadType.POSITION.code)
    )

    private fun logResult(event: String) {
        analytics.postValue(EventType.RESULT, event)
    }

    override suspend fun performWork() {
        withContext(dispatcherProvider.io) {
            // A missing app event type becomes an empty string, and that is the value a successful
            // send would post to analytics.
            val appEventType = inputData.getString(DATA_APP_EVENT_TYPE) ?: ""
            val data = getEventData()
            // Suspends until the gateway listener reports success or failure.
            suspendCancellableCoroutine<Unit> { continuation ->
                iotGatewayListener = object : GatewayClientListener {
                    override fun onMessageFailed() {
                        performanceListener.onEventFailed(
                            PerformanceEvent.SEND_MESSAGE_TO_IOT_GATEWAY
                        )
                        Logger.log(TAG, "Failed to send message to IOT Gateway")
                        connectionManager.disconnect()
                        // A continuation may be resumed only once, so a second callback after the
                        // first outcome is ignored instead of throwing IllegalStateException.
                        if (!continuation.isCompleted) {
                            // Resuming with a failure makes suspendCancellableCoroutine rethrow
                            // IotGatewayException, so the exception propagates out of performWork.
                            continuation.resumeWith(kotlin.Result.failure(IotGatewayException()))
                        }
                    }

                    override fun onMessageSuccessful() {
                        performanceListener.onEventCompleted(
                            PerformanceEvent.SEND_MESSAGE_TO_IOT_GATEWAY
                        )
                        Logger.log(TAG, "Successfully sent message to IOT Gateway")

                        logResult(appEventType)
                        connectionManager.disconnect()
                        if (!continuation.isCompleted) {
                            continuation.resumeWith(kotlin.Result.success(Unit))
                        }
                    }
                }
                // The listener is registered before the send so that a result reported during
                // sendMessage still reaches this continuation.
                connectionManager.addListener(iotGatewayListener)
                performanceListener.onEventStarted(
                    PerformanceEvent.SEND_MESSAGE_TO_IOT_GATEWAY
                )
                connectionManager.sendMessage(data)
            }
        }
    }

    companion object {
        private const val TAG = "TechnicianTrackingWorker"

        /**
         * Input Data keys; whatever enqueues this worker must use the same strings, or
         * getEventData silently reads the defaults.
         */
        private const val DATA_APP_EVENT_TYPE = "app_event_type"
        private const val DATA_UPDATE_TIME = "update_time"
        private const val DATA_LATITUDE = "latitude"
        private const val DATA_LONGITUDE = "longitude"
        private const val DATA_SPEED = "speed"
        private const val DATA_HEADING = "heading"
        private const val DATA_ALTITUDE = "altitude"
        private const val DATA_HORIZONTAL_ACCURACY = "horizontal_accuracy"
        private const val DATA_BATTERY_PERCENTAGE = "battery_percentage"
        private const val DATA_LOCATION_EVENT_TYPE = "location_event_type"
    }
}
