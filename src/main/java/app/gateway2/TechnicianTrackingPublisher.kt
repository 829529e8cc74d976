/*
 * Turns each location update into background work. sendLocation copies the message's EventData
 * into a WorkManager Data payload and passes queue.enqueueChain a two-request list, with the
 * connection request before the message request. Both requests share the queue's session key and a
 * tag built from the update time. stop enqueues a lone connection request under a fixed tag, while
 * start only calls release on the connection manager.
 */
package app.gateway2

import androidx.work.Data
import androidx.work.workDataOf
import backgroundjobs.UniqueCoroutineWorkRequest
import backgroundjobs.WorkRequestSpec
import com.telmera.fsdapp.domain.techniciantracking.model.LocationMessage
import com.telmera.fsdapp.framework.techniciantracking.worker.TechnicianTrackingConnectionWorker
import com.telmera.fsdapp.framework.techniciantracking.worker.TechnicianTrackingMessageWorker
import app.gateway.message.EventData
import connection.ConnectionManager
import tracking.LocationTrackingListener
import workqueue.WorkQueue

class TechnicianTrackingPublisher(
    private val queue: WorkQueue,
    private val iotGatewayService: ConnectionManager
) : LocationTrackingListener {

    /**
     * A message whose eventData is not an EventData is dropped silently, and nothing is enqueued.
     */
    override fun sendLocation(message: LocationMessage) {
        if (message.eventData is EventData) {
            val eventData = message.eventData as EventData
            // Each value must be of a type WorkManager Data accepts, or workDataOf throws
            // IllegalArgumentException. The app-level event from the message is stored next to the
            // location fields.
            val eventDataKeyPairs = arrayOf(
                DATA_KEY_UPDATE_TIME to eventData.updateTime,
                DATA_KEY_LATITUDE to eventData.latitude,
                DATA_KEY_LONGITUDE to eventData.longitude,
                DATA_KEY_SPEED to eventData.speed,
                DATA_KEY_HEADING to eventData.heading,
                DATA_KEY_ALTITUDE to eventData.altitude,
                DATA_KEY_HORIZONTAL_ACCURACY to eventData.horizontalAccuracy,
                DATA_KEY_BATTERY_PERCENTAGE to eventData.batteryPercentage,
                DATA_KEY_LOCATION_EVENT_TYPE to eventData.eventType,
                DATA_KEY_APP_EVENT_TYPE to message.event)

            val data = workDataOf(*eventDataKeyPairs)

            // Tag example: an updateTime of 42 gives "technician_tracking42", so two updates with
            // the same update time end up with the same tag and group.
            val workTag = "$WORK_TAG_TECHNICIAN_TRACKING${eventData.updateTime}"

            // The connection request comes before the message request in the list handed to the
            // chain.
            queue.enqueueChain(
                listOf(
                    createConnectionWork(workTag),
                    createMessageWork(data, workTag)))
        }
    }

    /**
     * Connection requests carry no input data and ask for the CONNECTION network type. The tag may
     * be null.
     */
    private fun createConnectionWork(
        workTag: String?
    ) = UniqueCoroutineWorkRequest.Builder(TechnicianTrackingConnectionWorker::class.java)
        .setGroup(queue.sessionKey, workTag)
        .setNetworkType(WorkRequestSpec.NetworkType.CONNECTION)
        .setExistingPolicy(WorkRequestSpec.ExistingPolicy.REPLACE)
        .build()

    /**
     * Unlike the connection request, this one sets no network type and carries the location
     * payload as input.
     */
    private fun createMessageWork(data: Data, workTag: String?) =
        UniqueCoroutineWorkRequest.Builder(TechnicianTrackingMessageWorker::class.java)
            .setInputData(data)
            .setGroup(queue.sessionKey, workTag)
            .setExistingPolicy(WorkRequestSpec.ExistingPolicy.REPLACE)
            .build()

    override fun start() {
        iotGatewayService.release()
    }

    /**
     * Uses a fixed tag, unlike sendLocation's time-based tags.
     */
    override fun stop() {
        queue.enqueue(createConnectionWork(WORK_TAG_TECHNICIAN_TRACKING_CONNECTION))
    }

    /**
     * These are internal, so code elsewhere in the module can use the same work tags and data
     * keys.
     */
    internal companion object {
        const val WORK_TAG_TECHNICIAN_TRACKING = "technician_tracking"
        const val WORK_TAG_TECHNICIAN_TRACKING_CONNECTION = "technician_tracking_connection"

        const val DATA_KEY_UPDATE_TIME = "update_time"
        const val DATA_KEY_LATITUDE = "latitude"
        const val DATA_KEY_LONGITUDE = "longitude"
        const val DATA_KEY_SPEED = "speed"
        const val DATA_KEY_HEADING = "heading"
        const val DATA_KEY_ALTITUDE = "altitude"
        const val DATA_KEY_HORIZONTAL_ACCURACY = "horizontal_accuracy"
        const val DATA_KEY_BATTERY_PERCENTAGE = "battery_percentage"
        const val DATA_KEY_LOCATION_EVENT_TYPE = "location_event_type"
        const val DATA_KEY_APP_EVENT_TYPE = "app_event_type"
    }
}
