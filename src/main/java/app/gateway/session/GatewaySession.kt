package app.gateway.session

import app.gateway.client.GatewayClient
import app.gateway.init.SessionConfig
import app.gateway.message.InternalEventData

/**
 * The socket session to the gateway (SocketIOMessagingService). IotGatewayClient calls it as
 * connect(config, client), open, close and send; those lead to the session's own members.
 */
interface GatewaySession {
    fun initialize(initData: SessionConfig, listener: GatewayClient)

    fun connect()

    fun sendPosition(data: InternalEventData)

    fun disconnect()

    fun connect(initData: SessionConfig, listener: GatewayClient) = initialize(initData, listener)

    fun open() = connect()

    fun close() = disconnect()

    fun send(data: InternalEventData) = sendPosition(data)
}
