/*
 * Bridges session callbacks to a weakly held GatewayClientListener while tracking the connection
 * state. initialize builds a ReporterProvider from the config's context, stores the config's
 * listener, then takes a session from that provider and connects it, passing this client as the
 * callback target. Most callbacks are relayed to the listener on the main dispatcher. openSession,
 * closeSession and sendMessage act on that session and silently do nothing until one exists.
 */
package app.gateway

import app.gateway.client.GatewayClient
import app.gateway.client.GatewayClientListener
import app.gateway.init.ReporterProvider
import app.gateway.init.ServiceContainer
import app.gateway.init.SessionConfig
import app.gateway.message.ConnectionState
import app.gateway.message.EventData
import app.gateway.message.toInternalEventData
import app.gateway.session.GatewaySession
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class IotGatewayClient : GatewayClient {
    /**
     * Held weakly, so once the listener is collected or cleared, relayed callbacks find null and
     * are dropped.
     */
    var listenerRef: WeakReference<GatewayClientListener>? = null
        private set
    private var serviceLocator: ReporterProvider? = null
    private var session: GatewaySession? = null
    /**
     * Each relayed callback is launched here, so the listener runs on the main thread whatever
     * thread the session calls from.
     */
    private val scope = MainScope()
    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        private set

    override fun onConnect() {
        connectionState = ConnectionState.CONNECTED
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onConnect()
        }
    }

    /**
     * Order matters: createSession reads serviceLocator, so the locator must be set first or the
     * session stays null.
     */
    fun initialize(initData: SessionConfig): IotGatewayClient = apply {
        setServiceLocator(ServiceContainer.FACTORY.create(initData.context))
        listenerRef = initData.listener
        createSession(initData)
    }

    fun createSession(initData: SessionConfig) {
        // With no locator set, session becomes null and the connect call below is skipped.
        session = serviceLocator?.getReporter()
        session?.connect(initData, this)
    }

    fun clearListenerRef() {
        listenerRef?.clear()
        // Callbacks already launched read listenerRef when they run, so after this they reach no
        // listener.
        listenerRef = null
    }

    override fun onDisconnect() {
        connectionState = ConnectionState.DISCONNECTED
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onDisconnect()
        }
    }

    override fun onMessageFailed() {
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onMessageFailed()
        }
    }

    override fun onError() {
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onError()
        }
    }

    override fun onSessionStarted() {
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onSessionStarted()
        }
    }

    override fun onSessionFailed() {
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onSessionFailed()
        }
    }

    override fun onConnecting() {
        // Only updates the state; the listener is not told about this transition.
        connectionState = ConnectionState.CONNECTING
    }

    override fun onMessageSuccessful() {
        scope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onMessageSuccessful()
        }
    }

    fun closeSession() {
        session?.close()
    }

    fun openSession() {
        session?.open()
    }

    fun sendMessage(data: EventData) {
        // The event is converted to the session's internal form; with no session it is dropped.
        session?.send(data.toInternalEventData())
    }

    fun setListenerRef(listener: GatewayClientListener) {
        this.listenerRef = WeakReference<GatewayClientListener>(listener)
    }

    fun setServiceLocator(serviceLocator: ReporterProvider) {
        this.serviceLocator = serviceLocator
    }

}
