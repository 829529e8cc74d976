package app.gateway.client

/**
 * What a gateway session reports to its client (IotGatewayClient). The session names some of the
 * callbacks its own way; those names lead to the same callbacks.
 */
interface GatewayClient {
    fun onConnecting()

    fun onConnect()

    fun onDisconnect()

    fun onError()

    fun onSessionStarted()

    fun onSessionFailed()

    fun onMessageSuccessful()

    fun onMessageFailed()

    // The names SocketIOMessagingService calls them by.

    fun onConnected() = onConnect()

    fun onConnectError() = onError()

    fun onSessionEstablished() = onSessionStarted()

    fun onPositionSent() = onMessageSuccessful()

    fun onPositionFailed() = onMessageFailed()
}
