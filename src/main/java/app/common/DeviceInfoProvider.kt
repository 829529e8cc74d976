/*
 * Supplies device details through DeviceUtils: the battery charge from the battery service, and
 * the full display size formatted as width x height in pixels.
 */
package app.common

import android.content.Context
import android.os.BatteryManager
import android.util.DisplayMetrics
import android.view.WindowManager
import app.common.api.DeviceUtils

class DeviceInfoProvider(private val context: Context) : DeviceUtils {

    override fun getBatteryLevel(): Int {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    override fun getScreenResolution(): String {
        val metrics = getDisplayMetrics(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    fun getDisplayMetrics(windowsManager: WindowManager): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // Real metrics cover the whole display, including system bars, so the string reads like
        // 1080x2400 rather than the smaller app window size.
        windowsManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics
    }

}
