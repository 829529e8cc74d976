/*
 * Sends position updates and a session handshake to a server over a Socket.IO websocket, and
 * reports connection, session and delivery outcomes to a GatewayClient. initialize stores the
 * listener, sets up the data provider, builds the socket and registers its lifecycle listeners.
 * connect must follow it, because connect does nothing while the socket is null. On each connect a
 * startSession request is emitted, and each position acknowledged with "ack" advances a sequence
 * counter that a disconnect resets to 1.
 */
package app.gateway.session

import android.util.Log
import app.gateway.client.GatewayClient
import app.gateway.data.DataProvider
import app.gateway.init.SessionConfig
import app.gateway.message.InternalEventData
import app.gateway.network.NetworkUtils
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

class SocketIOMessagingService(private val dataProvider: DataProvider, private val networkUtils: NetworkUtils) : GatewaySession
{
    private var socket: Socket? =null
    private var listener: GatewayClient? =null
    // This is the sequence number for the next position. It starts at 1, rises only on an "ack"
    // reply and returns to 1 on disconnect, so a failed send leaves it unchanged.
    private var messageCount = 1

    var debugLogging = false

    override fun initialize(initData: SessionConfig, listener: GatewayClient)
    {
        this.listener = listener
        this.dataProvider.setup(initData.appName, initData.appVersionCode)
        this.debugLogging = initData.isEnabled

        connectSocket(initData.environment.url, initData.token)
    }

    override fun connect()
    {
        socket?.connect()
    }

    override fun sendPosition(data: InternalEventData)
    {
        // While the socket is not connected, the position is dropped and no listener callback
        // fires.
        if (isConnected())
        {
            data.correlationId = networkUtils.generateCorrelationId()
            // For example, after two acknowledged positions the counter is 3, so this message
            // carries 3.
            data.sequenceNumber = messageCount
            val message = JSONObject(dataProvider.buildPositionJson(data))

            logDebug("WebSocket: Position data: $data")

            emitEvent("position", message, HandlePositionCallback())
        }
    }

    override fun disconnect()
    {
        socket?.disconnect()
    }

    private fun onConnecting()
    {
        listener?.onConnecting()
    }

    private fun onConnect()
    {
        listener?.onConnected()
        establishSession()
    }

    private fun onDisconnect()
    {
        messageCount = 1
        listener?.onDisconnect()
    }

    private fun onConnectError()
    {
        listener?.onConnectError()
    }

    private fun registerSocketListeners()
    {
        // on returns the socket, so the registrations chain. Every handler forwards to the
        // listener, and connect also starts the session.
        socket?.on("connecting", Emitter.Listener { onConnecting() })
            ?.on("connect", Emitter.Listener { onConnect() })
            ?.on("disconnect", Emitter.Listener { onDisconnect() })
            ?.on("connect_error", Emitter.Listener { onConnectError() })
    }

    private fun connectSocket(url: String, token: String)
    {
        socket = IO.socket(url, buildOptions(token))
        registerSocketListeners()
    }

    private fun establishSession()
    {
        if (isConnected())
        {
            val sessionData = dataProvider.buildSessionRequest()

            logDebug("WebSocket: Establish session message: $sessionData")

            emitEvent("startSession", sessionData, HandleSessionCallback())
        }
    }

    private fun emitEvent(event: String, data: JSONObject, callback: (Array<Any?>) -> Unit)
    {
        socket?.emit(event, data, CallbackAdapter(callback))
    }

    private fun buildOptions(token: String): IO.Options
    {
        val options = IO.Options()

        options.query = "token=$token"
        options.transports = arrayOf("websocket")
        options.path = "/ws-receiver"
        // forceNew gives this socket its own connection. With reconnection off, a dropped
        // connection stays down until connect is called again.
        options.forceNew = true
        options.reconnection = false

        return options
    }

    inner class HandlePositionCallback : ((Array<Any?>) -> Unit)
    {
        override fun invoke(response: Array<Any?>)
        {
            handleMessageResponse(response)
        }
    }

    inner class HandleSessionCallback : ((Array<Any?>) -> Unit)
    {
        override fun invoke(response: Array<Any?>)
        {
            handleSessionResponse(response)
        }
    }

    private fun handleSessionResponse(responseArray: Array<Any?>)
    {
        // Ack arguments are read by position: the first is a string naming the outcome, and the
        // second is a detail that gets logged. Anything other than sessionEstablished counts as
        // failure.
        val eventName = responseArray.first() as String
        when (eventName)
        {
            "sessionEstablished" ->
            {
                logDebug("WebSocket: Establish session successful: ${responseArray[1]}")
                listener?.onSessionEstablished()
            }
            else ->
            {
                logDebug("WebSocket: Establish session failed: ${responseArray[1]}")
                // A failed handshake closes the socket before the listener is told of the failure.
                disconnect()
                listener?.onSessionFailed()
            }
        }
    }

    private fun handleMessageResponse(responseArray: Array<Any?>)
    {
        // Any first argument other than "ack" reports failure and keeps the current sequence
        // number.
        val eventName = responseArray.first() as String
        when (eventName)
        {
            "ack" ->
            {
                logDebug("WebSocket: Position message successful: ${responseArray[1]}")
                ++messageCount
                listener?.onPositionSent()
            }
            else ->
            {
                logDebug("WebSocket: Position message failed: ${responseArray[1]}")
                listener?.onPositionFailed()
            }
        }
    }

    private fun isConnected() : Boolean
    {
        // Before initialize the socket is null, so this reports false.
        return socket?.connected() ?: false
    }

    private fun logDebug(message: String)
    {
        if (debugLogging) Log.d(tag, message)
    }

    // Forwards the acknowledgement arguments of an emitted event to the given callback.
    private class CallbackAdapter(private val callback: (Array<Any?>) -> Unit) : Ack
    {
        override fun call(vararg responseArray: Any?)
        {
            // The vararg parameter arrives as Array<out Any?>, and the unchecked cast fits it to
            // the callback's Array<Any?> type.
            @Suppress("UNCHECKED_CAST")
            callback.invoke(responseArray as Array<Any?>)
        }
    }

    companion object
    {
        @JvmStatic val tag: String = SocketIOMessagingService::class.java.simpleName
    }
}
