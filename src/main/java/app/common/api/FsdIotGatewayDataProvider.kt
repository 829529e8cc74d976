package app.common.api

import app.gateway.message.EventData

/**
 * One position of the device for the IoT gateway (app/common/IotGatewayDataProvider); the callback
 * gets null when there is none or no location permission. Callers also name it requestLocation.
 */
interface FsdIotGatewayDataProvider {
    fun requestIotGatewayData(callback: (EventData?) -> Unit)

    fun requestLocation(callback: (EventData?) -> Unit) = requestIotGatewayData(callback)
}
