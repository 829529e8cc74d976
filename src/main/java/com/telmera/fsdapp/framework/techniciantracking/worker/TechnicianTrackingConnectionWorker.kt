/*
 * Runs a background job that opens a connection to the IoT gateway, waits until a session starts
 * or fails, then disconnects. performWork switches to the IO dispatcher and suspends on a
 * cancellable continuation, and the listener callbacks resume it with success or an exception.
 * Each outcome is reported to the performance tracker under CONNECT_IOT_GATEWAY. If the manager
 * already reports CONNECTED, the job returns at once without connecting or disconnecting.
 */
package com.telmera.fsdapp.framework.techniciantracking.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.telmera.fsdapp.domain.performance.model.PerformanceEvent
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseCoroutineWorker
import connection.ConnectionManager
import dispatchers.DispatcherProvider
import app.gateway.client.GatewayClientListener
import app.gateway.message.ConnectionState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.koin.core.component.inject
import app.performance.PerformanceListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TechnicianTrackingConnectionWorker(
    context: Context,
    workerParams: WorkerParameters,
) : BaseCoroutineWorker(context, workerParams) {

    /**
     * Koin resolves these lazily, on first use inside performWork.
     */
    private val connectionManager: ConnectionManager by inject()
    private val dispatcherProvider: DispatcherProvider by inject()
    private val performanceTracker: PerformanceListener by inject()
    /**
     * Assigned inside performWork before registration, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iotGatewayListener: GatewayClientListener

    private fun recordConnectFailure() {
        performanceTracker.onEventFailed(PerformanceEvent.CONNECT_IOT_GATEWAY)
    }

    private fun isConnected() = connectionManager.getConnectionState() == ConnectionState.CONNECTED

    private fun disconnect() {
        connectionManager.disconnect()
    }

    private fun startConnectTraceOnGateway() {
        performanceTracker.onEventStarted(PerformanceEvent.CONNECT_IOT_GATEWAY)
    }

    private fun stopConnectTraceOnGateway() {
        performanceTracker.onEventCompleted(PerformanceEvent.CONNECT_IOT_GATEWAY)
    }
    /**
     * Completes normally when a session starts and throws when the session or the connection
     * fails.
     */
    override suspend fun performWork() {
        withContext(dispatcherProvider.getIoDispatcher()) {
            suspendCancellableCoroutine<Unit> { continuation ->
                iotGatewayListener = object : GatewayClientListener {
                    // Connecting alone does not finish the work, because only the session and
                    // error callbacks resume the continuation.
                    override fun onConnect() {
                        Logger.log(LOG_TAG, "Successfully connected to IOT Gateway")
                    }

                    override fun onSessionStarted() {
                        // Ends the trace opened before connect() and disconnects before resuming,
                        // so a successful session leaves no connection open.
                        stopConnectTraceOnGateway()
                        Logger.log(LOG_TAG, "Successfully started session on IOT Gateway")
                        disconnect()
                        // A continuation rejects a second resume with IllegalStateException, so
                        // this guard covers a later callback such as an error after a started
                        // session.
                        if (continuation.isCompleted.not()) {
                            continuation.resume(Unit)
                        }
                    }

                    override fun onSessionFailed() {
                        // Records a failed event instead of a completed one, then resumes with an
                        // exception so that performWork throws.
                        recordConnectFailure()
                        Logger.log(LOG_TAG, "Failed to start session on IOT Gateway")
                        disconnect()
                        if (continuation.isCompleted.not()) {
                            continuation.resumeWithException(Exception("Failed to start session on IOT Gateway"))
                        }
                    }

                    override fun onError() {
                        recordConnectFailure()
                        Logger.log(LOG_TAG, "Failed to connect to IOT Gateway")
                        disconnect()
                        if (continuation.isCompleted.not()) {
                            continuation.resumeWithException(Exception("Failed to connect to IOT Gateway"))
                        }
                    }
                }

                // Registered before connect() so that callbacks raised by the connection attempt
                // reach this listener.
                connectionManager.registerListener(iotGatewayListener)

                // An existing connection counts as success, with no trace started and no
                // disconnect made.
                if (isConnected()) {
                    if (continuation.isCompleted.not()) {
                        continuation.resume(Unit)
                    }
                } else {
                    startConnectTraceOnGateway()
                    connectionManager.connect()
                }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "TechnicianTrackingConnectionWorker"
    }
}
