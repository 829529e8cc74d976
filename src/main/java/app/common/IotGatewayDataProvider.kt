/*
 * Fetches one position fix from an IotGateway and turns it into a POSITION EventData stamped with
 * the current time and battery level. requestIotGatewayData checks location permission first. It
 * then runs the suspending lookup on the default dispatcher and hands the result, or null, to the
 * callback. getEventData builds a listener and stores it in connectionListener before starting the
 * gateway, whose lazy injection takes that listener as a parameter. The first last-location
 * callback stops and destroys the gateway and resumes the coroutine.
 */
package app.common

import android.content.Context
import android.location.Location
import app.common.api.DeviceUtils
import app.common.api.FsdIotGatewayDataProvider
import mb.PermissionUtils
import lj.IotGateway
import app.gateway.message.EventData
import app.gateway.message.PayloadType
import app.location.listener.LocationUpdateListener
import app.logging.Logger
import dispatchers.DispatcherProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * This class provides a way to obtain Android's location service data.
 */

class IotGatewayDataProvider(private val context: Context, private val deviceUtils: DeviceUtils,
                              private val dispatcherProvider: DispatcherProvider, private val permissionUtils: PermissionUtils) : FsdIotGatewayDataProvider,
    KoinComponent {
    /**
     * Injected lazily on first access, so connectionListener must be assigned before gateway is
     * read; getEventData assigns it first.
     */
    private val gateway: IotGateway by inject { parametersOf(context, connectionListener) }
    lateinit var connectionListener: LocationUpdateListener
    private val scope = MainScope()

    override fun requestIotGatewayData(callback: (EventData?) -> Unit) {
        if (permissionUtils.hasLocationPermission()) {
            scope.launch (dispatcherProvider.getDefaultDispatcher()) {
                callback(getEventData())
            }
        } else {
            // Without permission, the callback gets null at once on the calling thread, and no
            // gateway is started.
            callback(null)
        }
    }

    private fun toEventData(location: Location): EventData {
        val latitude = location.latitude.toFloat()
        val longitude = location.longitude.toFloat()
        val speed = location.speed
        val heading = location.bearing
        // Altitude and accuracy are truncated to whole numbers, so 12.9 m becomes 12.
        val altitude = location.altitude.toInt()
        val accuracy = location.accuracy.toInt()
        val batteryPercentage = deviceUtils.getBatteryLevel()
        val updateTime = DateFormatter.format(Date())
        val eventType = PayloadType.POSITION.code
        return EventData(
            updateTime,
            latitude,
            longitude,
            speed,
            heading,
            altitude,
            accuracy,
            batteryPercentage,
            eventType
        )
    }

    /**
     * Creates a new connection with the gateway and releases it once the event data object is created
     * and returned.
     */
    private suspend fun getEventData(): EventData? {
        return try {
            suspendCoroutine { continuation ->
                connectionListener =
                    object : LocationUpdateListener {
                        override fun onLastLocationReceived(location: Location?) {
                            Logger.log("AndroidIotGatewayDataProvider", "Obtained user location")
                            // Released before resuming, so the gateway is stopped whether or not a
                            // location arrived.
                            releaseGateway()
                            if (location != null) {
                                continuation.resume(toEventData(location))
                            } else {
                                // A null location becomes an exception, which the surrounding
                                // catch turns into a null result for the caller.
                                continuation.resumeWithException(Exception("No location data available"))
                            }
                        }
                        // Later updates are only logged; they never resume the coroutine.
                        override fun onLocationChanged(location: Location?) {
                            Logger.log("AndroidIotGatewayDataProvider", "Obtained last known location")
                        }
                    }
                gateway.setListener(connectionListener)
                gateway.start()
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun releaseGateway() {
        gateway.stop()
        gateway.destroy()
    }

}
