/*
 * Tracks network availability for one NetworkStateListener. It reports the current state once at
 * start, then relays system callbacks for networks with internet capability over Wi-Fi or
 * cellular. Those callbacks reach the listener through a main-thread coroutine scope. Call
 * setListener before start, because start reports the initial state at once to whatever listener
 * is set. stop clears the listener and unregisters the callback.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import mb.ConnectivityObserver
import app.network.NetworkStateListener
import mb.NetworkUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ConnectivityListener(context: Context, private val networkUtil: NetworkUtil) :
    ConnectivityObserver,
    ConnectivityManager.NetworkCallback() {

    var listener: NetworkStateListener? = null
        private set

    private val connectivityManager: ConnectivityManager =
        context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val scope = MainScope()

    override fun onAvailable(network: Network) {
        scope.launch { listener?.onConnected() }
    }

    override fun onLost(network: Network) {
        // A lost network is reported only when no other active network is still connected, so
        // losing one of two transports stays silent.
        if (networkUtil.isDisconnected()) {
            scope.launch { listener?.onDisconnected() }
        }
    }

    override fun setListener(listener: NetworkStateListener) {
        this.listener = listener
    }

    override fun start() {
        notifyConnectionChange()
        registerCallback()
    }

    override fun stop() {
        // Cleared first, so callbacks already queued on the main scope find no listener when they
        // run.
        listener = null
        connectivityManager.unregisterNetworkCallback(this)
    }

    private fun notifyConnectionChange() =
        if (networkUtil.isConnected()) {
            listener?.onConnected()
        } else {
            listener?.onDisconnected()
        }

    private fun registerCallback() {
        val request =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()

        connectivityManager.registerNetworkCallback(request, this)
    }
}
