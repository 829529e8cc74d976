/*
 * Reports whether the device has a connected active network by asking the system connectivity
 * service.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import mb.NetworkUtil

class ConnectivityChecker(context: Context) : NetworkUtil {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A missing active network counts as not connected, because null never equals true.
     */
    override fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun isDisconnected(): Boolean = !isConnected()
}
