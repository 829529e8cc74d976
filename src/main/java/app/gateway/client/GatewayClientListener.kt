package app.gateway.client

/**
 * What IotGatewayClient passes on to its listener, on the main thread. Each callback does nothing
 * unless a listener overrides it.
 */
interface GatewayClientListener {
    fun onConnect() {}

    fun onDisconnect() {}

    fun onError() {}

    fun onSessionStarted() {}

    fun onSessionFailed() {}

    fun onMessageSuccessful() {}

    fun onMessageFailed() {}
}
